package com.zallador.core.callback;

/** Hears that an SDK request succeeded (no value) or failed. */
public interface SimpleCallback extends OnFailureCallBack {
    void onSuccess();
}
