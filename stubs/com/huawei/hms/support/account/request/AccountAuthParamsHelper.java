// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.support.account.request;

import java.util.HashSet;
import java.util.Set;

public class AccountAuthParamsHelper {
    private final Set<String> scopes = new HashSet<>();

    public AccountAuthParamsHelper() {
    }

    public AccountAuthParamsHelper(AccountAuthParams params) {
        if (params != null) scopes.addAll(params.getScopes());
    }

    public AccountAuthParamsHelper setProfile() {
        scopes.add("profile");
        return this;
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        scopes.add("authorization_code");
        return this;
    }

    public AccountAuthParamsHelper setIdToken() {
        scopes.add("id_token");
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(scopes);
    }
}
