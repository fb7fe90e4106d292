// Stand-in for the Xiaomi game SDK (billing and sign-in, not served by any registry):
// sign-in always succeeds; billing always answers unpaid (-18003), or -102 before sign-in;
// exit answers 10001, the player confirming.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    private static MiCommplatform instance;
    private MiAccountInfo account;

    public static void Init(Context context, MiAppInfo appInfo) {
        // The context and appInfo are ignored here, while the SDK's Init registers the app with
        // them.
        instance = new MiCommplatform();
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        account = new MiAccountInfo();
        listener.finishLoginProcess(0, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(account == null ? -102 : -18003);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }
}
