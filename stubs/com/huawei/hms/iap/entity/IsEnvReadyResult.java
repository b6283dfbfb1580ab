// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
    private final int returnCode;
    private final String carrierId;

    public IsEnvReadyResult(int returnCode, String carrierId) {
        this.returnCode = returnCode;
        this.carrierId = carrierId;
    }

    public int getReturnCode() { return returnCode; }

    public String getCarrierId() { return carrierId; }
}
