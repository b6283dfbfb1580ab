package com.zallador.core.callback;

/** A callback that acts on success only: a failure is left to whoever reports it elsewhere. */
public abstract class SuccessCallback implements SimpleCallback {
    @Override
    public void onFailure(int code, String message) {
    }
}
