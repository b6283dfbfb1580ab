// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.iap.entity;

/**
 * Nothing here ever assigns these fields, so every getter returns null or 0, whereas the HMS IAP
 * class carries the product details that the store sends back.
 */
public class ProductInfo {
    private String productId;
    private int priceType;
    private String price;
    private long microsPrice;
    private String originalLocalPrice;
    private long originalMicroPrice;
    private String currency;
    private String productName;
    private String productDesc;
    private String subPeriod;
    private int offerUsedStatus;
    private String subSpecialPrice;
    private long subSpecialPriceMicros;
    private String subSpecialPeriod;
    private int subSpecialPeriodCycles;
    private String subFreeTrialPeriod;
    private String subGroupId;
    private String subGroupTitle;
    private int subProductLevel;
    private int status;

    public String getProductId() { return productId; }
    public int getPriceType() { return priceType; }
    public String getPrice() { return price; }
    public long getMicrosPrice() { return microsPrice; }
    public String getOriginalLocalPrice() { return originalLocalPrice; }
    public long getOriginalMicroPrice() { return originalMicroPrice; }
    public String getCurrency() { return currency; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public String getSubPeriod() { return subPeriod; }
    public int getOfferUsedStatus() { return offerUsedStatus; }
    public String getSubSpecialPrice() { return subSpecialPrice; }
    public long getSubSpecialPriceMicros() { return subSpecialPriceMicros; }
    public String getSubSpecialPeriod() { return subSpecialPeriod; }
    public int getSubSpecialPeriodCycles() { return subSpecialPeriodCycles; }
    public String getSubFreeTrialPeriod() { return subFreeTrialPeriod; }
    public String getSubGroupId() { return subGroupId; }
    public String getSubGroupTitle() { return subGroupTitle; }
    public int getSubProductLevel() { return subProductLevel; }
    public int getStatus() { return status; }
}
