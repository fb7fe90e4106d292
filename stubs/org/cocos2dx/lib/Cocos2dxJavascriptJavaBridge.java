// Stand-in for the Cocos engine's JavaScript bridge: there is no JavaScript engine
// here, so evalString logs the script it was given.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Returns void, unlike the engine's native evalString, which returns an int.
     */
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
