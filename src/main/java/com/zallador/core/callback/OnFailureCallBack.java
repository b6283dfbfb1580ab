package com.zallador.core.callback;

/** Hears that an SDK request failed, with the SDK's error code and message. */
public interface OnFailureCallBack {
    void onFailure(int code, String message);
}
