/*
 * Holds the SDK credentials that GameApplication copies, and builds the purchase manager from the
 * payment.json asset.
 */
package com.velreren.pay;

import com.velreren.sdk.pay.FileUtils;
import com.velreren.sdk.pay.PurchaseManage;
import com.velreren.sdk.pay.xiaomi.XiaomiPurchaseManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class PayConfig {

	//Xiaomi Sdk Id
	public static String AppId = "YOUR_XIAOMI_APP_ID";

	//Xiaomi Sdk key
	public static String AppKey = "YOUR_XIAOMI_APP_KEY";

	private PurchaseManage purchaseManage;



	public PayConfig(Cocos2dxActivity activity){

		// A read or parse failure is printed and leaves purchaseManage null, so
		// getPurchaseManage() then returns null.
		try {
			JSONObject config = new JSONObject(FileUtils.readTextFromAssets(activity,"payment.json"));

			purchaseManage = new XiaomiPurchaseManager(activity, config);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PurchaseManage getPurchaseManage(){
		return purchaseManage;
	}

}
