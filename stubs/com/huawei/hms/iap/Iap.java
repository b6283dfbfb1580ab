// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;

public final class Iap {
    private Iap() {
    }

    /** Every caller gets HMS unavailable (unpaid); only a test's own call to setClient changes it. */
    private static IapClient client = new UnavailableIapClient();

    public static IapClient getIapClient(Context context) {
        return client;
    }

    /** For tests only: null puts the unavailable (unpaid) client back. */
    public static void setClient(IapClient testClient) {
        client = testClient != null ? testClient : new UnavailableIapClient();
    }

    private static final class UnavailableIapClient implements IapClient {
        private static <T> Task<T> unavailable() {
            return Task.forException(new IapApiException(new Status(OrderStatusCode.ORDER_HMS_NOT_AVAILABLE, "HMS Core is not available")));
        }

        @Override
        public Task<IsEnvReadyResult> isEnvReady() { return unavailable(); }

        @Override
        public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) { return unavailable(); }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) { return unavailable(); }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) { return unavailable(); }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            return new PurchaseResultInfo(IapClientHelper.parseRespCodeFromIntent(data), null, null);
        }

        @Override
        public Task<Void> enablePendingPurchase() { return unavailable(); }
    }
}
