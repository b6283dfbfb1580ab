// Stand-in for the customer-service chat SDK (com.zallador mixdesk): the state of one HTTP call: the
// callback that hears its failure.
package com.zallador.core;

import com.zallador.core.callback.OnFailureCallBack;

public class CallbackHolder {
    public final OnFailureCallBack callback;

    public CallbackHolder(OnFailureCallBack callback) {
        this.callback = callback;
    }
}
