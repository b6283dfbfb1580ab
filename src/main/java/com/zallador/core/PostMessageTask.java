/*
 * Runnable that passes one message to the service's message handler, so handling can be queued and
 * run later.
 */
package com.zallador.core;

import com.zallador.core.bean.MXMessage;

public final class PostMessageTask implements Runnable {
    public final ZalladorService service;
    public final MXMessage message;

    public PostMessageTask(ZalladorService service, MXMessage message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        service.messageHandler.handleMessage(message);
    }
}
