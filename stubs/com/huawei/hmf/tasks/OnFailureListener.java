// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
