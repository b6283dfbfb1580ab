/*
 * Passes the result of the message sent by AgentChangeHandler, unchanged, to that handler's
 * callback.
 */
package com.zallador.core;

import android.content.Intent;

import com.zallador.core.bean.MXMessage;
import com.zallador.core.callback.OnMessageSendCallback;

public final class SendResultForwarder implements OnMessageSendCallback {
    public final AgentChangeHandler owner;

    public SendResultForwarder(AgentChangeHandler agentChangeHandler) {
        this.owner = agentChangeHandler;
    }

    @Override
    public final void onFailure(MXMessage mqMessage, int code, String str) {
        this.owner.callback.onFailure(mqMessage, code, str);
    }

    @Override
    public final void onSuccess(MXMessage mqMessage, int messageId) {
        // After a successful send, ZalladorService is asked to open its socket before success is
        // forwarded.
        Intent intent = new Intent(this.owner.service.context, ZalladorService.class);
        intent.setAction("ACTION_OPEN_SOCKET");
        // Any Throwable from startService is swallowed, so a refused service start never stops
        // success from being reported.
        try {
            this.owner.service.context.startService(intent);
        } catch (Throwable unused) {
        }
        this.owner.callback.onSuccess(mqMessage, messageId);
    }
}
