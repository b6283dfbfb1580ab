// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

public interface IapClient {
    final class PriceType {
        public static final int IN_APP_CONSUMABLE = 0;
        public static final int IN_APP_NONCONSUMABLE = 1;
        public static final int IN_APP_SUBSCRIPTION = 2;

        private PriceType() {
        }
    }

    Task<IsEnvReadyResult> isEnvReady();

    Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req);

    Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req);

    Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req);

    PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data);

    Task<Void> enablePendingPurchase();
}
