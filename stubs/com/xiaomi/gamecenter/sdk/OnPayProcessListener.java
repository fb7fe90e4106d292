// Stand-in for the Xiaomi game SDK (not served by any registry): billing callback.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int resultCode);
}
