// Stand-in for the Xiaomi game SDK (not served by any registry): one purchase order.
// Billing here is always unpaid, so the order's details are not kept.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    public void setProductCode(String productCode) { }
    public void setCount(int count) { }
    public void setCpOrderId(String cpOrderId) { }
}
