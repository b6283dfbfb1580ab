// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    private String productId;
    private int priceType;
    private String developerPayload;

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public int getPriceType() { return priceType; }

    public void setPriceType(int priceType) { this.priceType = priceType; }

    public String getDeveloperPayload() { return developerPayload; }

    public void setDeveloperPayload(String payload) { this.developerPayload = payload; }
}
