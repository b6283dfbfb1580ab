// Stand-in for Huawei HMS (com.huawei.hms / com.huawei.hmf): HMS Core is not reachable through it,
// so sign-in answers "not signed in" and in-app billing answers unpaid (HMS not available).
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private String authorizationCode;
    private String avatarUriString;
    private String displayName;
    private String openId;

    public String getAuthorizationCode() { return authorizationCode; }

    public String getAvatarUriString() { return avatarUriString; }

    public String getDisplayName() { return displayName; }

    public String getOpenId() { return openId; }
}
