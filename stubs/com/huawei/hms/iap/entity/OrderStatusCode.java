// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.iap.entity;

public final class OrderStatusCode {
    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_FAILED = 1;
    public static final int ORDER_STATE_CANCEL = 2;
    public static final int ORDER_STATE_PENDING = 3;
    public static final int ORDER_PRODUCT_OWNED = 4;
    public static final int ORDER_HWID_NOT_LOGIN = 5;
    public static final int ORDER_ACCOUNT_AREA_NOT_SUPPORTED = 6;
    /** The stand-in's answer: HMS Core is not there to take the request. */
    public static final int ORDER_HMS_NOT_AVAILABLE = 7;

    private OrderStatusCode() {
    }
}
