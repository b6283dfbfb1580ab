// Stand-in for the customer-service chat SDK (com.zallador mixdesk): hears whether a message was sent.
package com.zallador.core.callback;

import com.zallador.core.bean.MXMessage;

public interface OnMessageSendCallback {
    void onSuccess(MXMessage message, int state);

    void onFailure(MXMessage message, int code, String errorMessage);
}
