// Stand-in for the customer-service chat SDK (com.zallador mixdesk): hears whether the visitor has an
// active conversation.
package com.zallador.core.callback;

public interface OnGetActiveConvCallback {
    void onSuccess(boolean hasActiveConv, boolean flag, int count);
}
