// Stand-in for the customer-service chat SDK (com.zallador mixdesk): hears whether the conversation
// was ended.
package com.zallador.core.callback;

public interface OnEndConversationCallback extends SimpleCallback {
}
