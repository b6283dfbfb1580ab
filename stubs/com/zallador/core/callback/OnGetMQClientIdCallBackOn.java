// Stand-in for the customer-service chat SDK (com.zallador mixdesk): hears the visitor's client (track)
// id, or why it could not be had.
package com.zallador.core.callback;

public interface OnGetMQClientIdCallBackOn extends OnFailureCallBack {
    void onSuccess(String clientId);
}
