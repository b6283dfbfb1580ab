// Stand-in for the customer-service chat SDK (com.zallador mixdesk): hears that the visitor came online
// with its agent, conversation id and messages, or why not.
package com.zallador.core.callback;

import com.zallador.core.bean.MXAgent;

import java.util.List;

public interface OnClientOnlineCallback extends OnFailureCallBack {
    void onSuccess(MXAgent agent, String conversationId, List messages, boolean online, boolean serviceResume);
}
