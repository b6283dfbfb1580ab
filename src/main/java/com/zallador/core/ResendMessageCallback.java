/*
 * Passes the message to ZalladorService.processMessage on both success and failure, so processing
 * goes on whatever the prior step's result. The error code and text are dropped.
 */
package com.zallador.core;

import com.zallador.core.bean.MXMessage;
import com.zallador.core.callback.SimpleCallback;

public final class ResendMessageCallback implements SimpleCallback {
    public final MXMessage message;
    public final ZalladorService service;

    public ResendMessageCallback(ZalladorService zalladorService, MXMessage mXMessage) {
        this.service = zalladorService;
        this.message = mXMessage;
    }

    @Override
    public final void onFailure(int code, String str) {
        this.service.processMessage(this.message);
    }

    @Override
    public final void onSuccess() {
        this.service.processMessage(this.message);
    }
}
