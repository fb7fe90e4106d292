/*
 * Base for payment back ends: each keeps the game activity and the payment config, init does
 * nothing unless overridden, and subclasses supply pay and exitGame.
 */
package com.velreren.sdk.pay;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public abstract class PurchaseManage {

	protected Cocos2dxActivity activity;

	protected JSONObject payConfig;

	public PurchaseManage(Cocos2dxActivity activity, JSONObject payConfig) {
		this.activity = activity;
		this.payConfig = payConfig;
	}

	public void init() {
	}

	public abstract void pay(String param);

	public abstract void exitGame();
}
