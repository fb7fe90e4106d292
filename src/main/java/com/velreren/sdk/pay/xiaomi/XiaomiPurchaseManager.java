/*
 * Bridges in-game purchase requests to the MiCommplatform SDK and reports success back to the
 * Cocos script layer. pay() runs on the UI thread; when not logged in it starts a login, and
 * finishLoginProcess replays the stored request once login returns 0. A logged-in request looks up
 * its item in payConfig and calls miUniPay with this object as listener. finishPayProcess hands
 * the result code to handlerPay, which calls the script callback on the GL thread for 0 and shows
 * a toast for the listed failure codes. exitGame asks the SDK to confirm exit before ending the
 * process.
 */
package com.velreren.sdk.pay.xiaomi;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.velreren.sdk.pay.PurchaseManage;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiPurchaseManager extends PurchaseManage implements OnLoginProcessListener,OnPayProcessListener {

    private static final String TAG = XiaomiPurchaseManager.class.getName();
    /**
     * Item id of the most recently parsed request; handlerPay reads it to build the success
     * callback, so the callback reports whichever item was parsed last.
     */
    private Integer curItemId = 0;
    /**
     * Last request, kept so that finishLoginProcess can replay it after a successful login.
     */
    private String curParam = "";

    /**
     * Set to true only by a login result of 0; nothing in this class resets it.
     */
    private boolean isLogin = false;


    public XiaomiPurchaseManager(Cocos2dxActivity activity, JSONObject payConfig) {

        super(activity, payConfig);
    }


    @Override
    public void init() {
        super.init();
    }

    @Override
    public void pay(final String param) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored before the login check so the request survives the login round trip.
                curParam = param;

                if (isLogin) {

                    try {


                        // param is JSON such as {"itemId":3}; payConfig must then hold a key "3"
                        // whose object has an int price and a string mipaycode. Otherwise the
                        // JSONException is printed and no purchase starts.
                        JSONObject jobj = new JSONObject(param);

                        curItemId = jobj.getInt("itemId");


                        JSONObject value = payConfig.getJSONObject(curItemId + "");

                        int price = value.getInt("price");

                        // mipay资费代码

                        String mipaycode = value.getString("mipaycode");


                        MiBuyInfo miBuyInfo = new MiBuyInfo();
                        miBuyInfo.setProductCode(mipaycode);
                        miBuyInfo.setCount(1);

                        // A fresh random order id is made for every attempt.
                        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());

                        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, XiaomiPurchaseManager.this);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // No payment happens here; on a login code of 0, finishLoginProcess calls
                    // pay(curParam) again, and any other code drops the request.
                    MiCommplatform.getInstance().miLogin(activity, XiaomiPurchaseManager.this);
                }
            }
        });
    }

    @Override
    public void exitGame() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                        // Any other code leaves the game running.
                        if (code == 10001) {
                            // 确认退出：关闭游戏页面并结束进程
                            activity.finish();
                            // finish() only closes the activity; killProcess then ends the whole
                            // app process.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                });
            }
        });
    }

    /**
     * 小米登陆统一回调
     */
    @Override
    public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
        Log.e(TAG, "xxxxx finishLoginProcess:  " + code);

        if (code == 0) {
            isLogin = true;
            // Replays the stored request; its runnable now takes the logged-in branch.
            pay(curParam);
        }
    }


    /**
     * 小米支付回调
     */
    @Override
    public void finishPayProcess(int resultCode) {

        // Passes the SDK result as msg.what, so the switch in handlerPay handles it on the
        // handler's thread.
        handlerPay.sendEmptyMessage(resultCode);
    }

    private Handler handlerPay = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:


                    // Script calls must run on the GL thread; for item 5 this evaluates
                    // paycb('5:true').
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {

                            Cocos2dxJavascriptJavaBridge.evalString(
                                    "cc.find('Canvas/main').getComponent('MainCmp').paycb('" + curItemId + ":true')");
                        }
                    });
                    //购买成功
                    break;

                case -18006:
                    // 充值中。。。
                    Toast.makeText(activity, "正在执行，不要重复操作", Toast.LENGTH_SHORT).show();
                    break;

                case -18003:
                    // 购买失败
                    Toast.makeText(activity, "购买失败", Toast.LENGTH_LONG).show();
                    break;
                case -12:
                case -18004:
                    // cancel, 取消支付
                    Toast.makeText(activity, "取消购买", Toast.LENGTH_LONG).show();
                    break;
                case -18005:
                    // paied
                    Toast.makeText(activity, "您已经购买过，无需购买", Toast.LENGTH_LONG).show();
                    break;

                case -102:
                    // not login, 发起未登录信息
                    Toast.makeText(activity, "您还没有登陆，请先登陆", Toast.LENGTH_LONG).show();
                    break;
                // Unlisted codes are ignored and give no feedback.
                default:
                    break;
            }
        }
    };


}
