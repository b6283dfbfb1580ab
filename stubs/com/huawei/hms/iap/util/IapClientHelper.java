// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.iap.util;

import android.content.Intent;

import com.huawei.hms.iap.entity.OrderStatusCode;

public final class IapClientHelper {
    private IapClientHelper() {
    }

    /** The return code an HMS screen put in its result; without one the order counts as failed. */
    public static int parseRespCodeFromIntent(Intent intent) {
        return intent == null ? OrderStatusCode.ORDER_STATE_FAILED : intent.getIntExtra("returnCode", OrderStatusCode.ORDER_STATE_FAILED);
    }
}
