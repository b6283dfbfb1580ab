// Stand-in for the identity-verification (face liveness) SDK that FaceAuthAliFragment drives
// (com.alrodor.identity.platform.api): no liveness engine or camera service is behind it. install
// and getMetaInfo work (the meta info describes this device for the server's certify call), but
// verify can never pass: it answers at once, on the main thread, that verification is unavailable.
package com.alrodor.identity.platform.api;

public class IdentityResponse {
    public final int code;
    public final String message;

    public IdentityResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
