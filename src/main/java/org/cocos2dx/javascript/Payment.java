/*
 * Static entry points called from script, forwarding to the purchase manager held by config.
 */
package org.cocos2dx.javascript;

import com.velreren.pay.PayConfig;
import com.velreren.sdk.pay.PurchaseManage;

public class Payment {

    /**
     * Must be assigned before any call; every method dereferences config and the manager it
     * returns.
     */
    public static  PayConfig config;


    public static void pay(String param) {
        config.getPurchaseManage().pay(param);
    }

    public static void exit(){
        config.getPurchaseManage().exitGame();
    }


    public static PurchaseManage getPurchaseManage(){

        return config.getPurchaseManage();
    }


}
