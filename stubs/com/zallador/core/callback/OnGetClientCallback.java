// Stand-in for the customer-service chat SDK (com.zallador mixdesk): hears the visitor's ids as the
// service answers them (the third is the track id the SDK reports on), or why it failed.
package com.zallador.core.callback;

public interface OnGetClientCallback extends OnFailureCallBack {
    void onSuccess(boolean flag, String browserId, String trackId, String enterpriseId, String visitId, String name,
                   String userToken);
}
