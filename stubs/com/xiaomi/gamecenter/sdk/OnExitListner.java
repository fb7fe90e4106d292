// Stand-in for the Xiaomi game SDK (not served by any registry): exit callback.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
