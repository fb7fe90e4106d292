/*
 * Copies the PayConfig credentials into the base fields before super.onCreate() reads them.
 */
package com.velreren.pay;

import com.velreren.sdk.pay.xiaomi.MiAppApplication;

public class GameApplication extends MiAppApplication {
	@Override
	public void onCreate() {
		this.AppId = PayConfig.AppId;
		this.AppKey = PayConfig.AppKey;
		
		super.onCreate();
	}
}
