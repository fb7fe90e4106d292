/*
 * Initialises the MiCommplatform SDK at application start from AppId and AppKey, which a subclass
 * must set before calling super.onCreate(), as GameApplication does.
 */
package com.velreren.sdk.pay.xiaomi;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiAppApplication extends Application {
	public String AppId ="";
	public String AppKey ="";

	/**
	 * Static, so the info stays reachable after onCreate; it is null until then.
	 */
	public static MiAppInfo appInfo =null;

	@Override
	public void onCreate() {
		super.onCreate();
		//游戏sdk初始化
		appInfo = new MiAppInfo();
		appInfo.setAppId(AppId);
		appInfo.setAppKey(AppKey);
		MiCommplatform.Init(this, appInfo);
	}

}
