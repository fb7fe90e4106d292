// Stand-in for the Xiaomi game SDK (not served by any registry): a signed-in account.
package com.xiaomi.gamecenter.sdk.entry;

/**
 * Empty, unlike the SDK's account, which carries the uid and session id.
 */
public class MiAccountInfo {
}
