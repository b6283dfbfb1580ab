// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.support.account.request;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(Collections.emptySet());

    private final Set<String> scopes;

    AccountAuthParams(Set<String> scopes) {
        this.scopes = new HashSet<>(scopes);
    }

    public Set<String> getScopes() {
        return Collections.unmodifiableSet(scopes);
    }
}
