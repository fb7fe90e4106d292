/*
 * Robolectric tests of the payment path through the stubbed Xiaomi SDK. Launching must configure
 * the Xiaomi app info and choose XiaomiPurchaseManager. Purchases must show a toast or call back
 * into JavaScript, and exit must finish the activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velreren.pay.PayConfig;
import com.velreren.sdk.pay.xiaomi.MiAppApplication;
import com.velreren.sdk.pay.xiaomi.XiaomiPurchaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    // GameApplication handed PayConfig's id and key on; -Dapp.seconds keeps the app running
    @Test
    public void startInitialisesXiaomiAndPayment() throws Exception {
        launch();
        assertEquals(PayConfig.AppId, MiAppApplication.appInfo.getAppId());
        assertEquals(PayConfig.AppKey, MiAppApplication.appInfo.getAppKey());
        assertTrue(Payment.getPurchaseManage() instanceof XiaomiPurchaseManager);
        // app.seconds defaults to 0, so there is no wait; -Dapp.seconds=30 sleeps 30 × 1000 =
        // 30000 ms.
        Thread.sleep(Long.getLong("app.seconds", 0L) * 1000L);
    }

    // An item that payment.json lacks buys nothing; one that it has signs in, ends unpaid,
    // and once paid reaches the game.
    @Test
    public void buy() {
        launch();
        Payment.pay("{\"itemId\":9}");
        // Runs what was posted to the main looper, so any toast or bridge call has happened before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        Payment.pay("{\"itemId\":2}");
        shadowOf(Looper.getMainLooper()).idle();
        // The stub signs in and then answers -18003, so item 2 ends unpaid with this toast.
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        ((XiaomiPurchaseManager) Payment.getPurchaseManage()).finishPayProcess(0);
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) is the first bridge log, so neither item 9 nor the unpaid attempt may evaluate a
        // script before this paid callback.
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg.endsWith(".paycb('2:true')"));
    }

    @Test
    public void exitFinishesTheActivity() {
        AppActivity activity = launch();
        Payment.exit();
        // Checked without idling: the stub answers onExit(10001) at once, so the activity must
        // finish synchronously.
        assertTrue(activity.isFinishing());
    }
}
