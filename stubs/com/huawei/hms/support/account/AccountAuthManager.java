// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public final class AccountAuthManager {
    /** Status code of every sign-in: no HUAWEI ID is signed in, and HMS Core is not there to sign in with. */
    public static final int SIGN_IN_UNAVAILABLE = 2001;
    /** The action of the sign-in screen's intent; no activity answers it. */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.standin.SIGN_IN";

    private AccountAuthManager() {
    }

    private static <T> Task<T> notSignedIn() {
        return Task.forException(new ApiException(new Status(SIGN_IN_UNAVAILABLE, "not signed in: HMS Core is not available")));
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService() {
            @Override
            public Task<AuthAccount> silentSignIn() {
                return notSignedIn();
            }

            @Override
            public Intent getSignInIntent() {
                return new Intent(ACTION_SIGN_IN);
            }

            @Override
            public Task<Void> signOut() {
                return Task.forResult(null);
            }
        };
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return notSignedIn();
    }
}
