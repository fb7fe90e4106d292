// Stand-in for the Cocos engine's activity (the engine is not rebuilt here):
// an Activity whose GL thread is the thread that calls runOnGLThread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // Runs the task at once on the caller, whereas the engine queues it on its GL view's
        // thread.
        runnable.run();
    }
}
