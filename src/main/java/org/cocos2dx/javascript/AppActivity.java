/*
 * The game's activity: it sets up payment and analytics in onCreate and forwards each lifecycle
 * step to CAAgent.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.cocos.analytics.CAAgent;
import com.velreren.pay.PayConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Payment.config = new PayConfig(this);
        Payment.getPurchaseManage().init();
        // Runs in onCreate, so CAAgent's queue exists before onResume, onPause or onDestroy reach
        // it.
        CAAgent.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CAAgent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CAAgent.onPause();
    }

    @Override
    protected void onDestroy() {
        CAAgent.onDestroy();
        super.onDestroy();
    }
}
