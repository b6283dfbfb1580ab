// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        super(status == null ? null : status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public int getStatusCode() {
        return status == null ? -1 : status.getStatusCode();
    }

    public String getStatusMessage() {
        return status == null ? null : status.getStatusMessage();
    }
}
