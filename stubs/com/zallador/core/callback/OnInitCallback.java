// Stand-in for the customer-service chat SDK (com.zallador mixdesk): no service is behind it, so
// initialising it reports a failure and its conversation screen shows nothing but its frame.
package com.zallador.core.callback;

public interface OnInitCallback extends OnFailureCallBack {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
