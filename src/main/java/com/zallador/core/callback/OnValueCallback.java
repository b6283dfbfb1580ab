package com.zallador.core.callback;

/** An SDK request that answers one value (for example a local file path). */
public interface OnValueCallback<T> extends OnFailureCallBack {
    void onSuccess(T value);
}
