/*
 * Callback for the result of agent assignment: the assigned flag, the agent, the conversation, a
 * message list and one more flag, plus the inherited failure method.
 */
package com.zallador.core;

import com.zallador.core.bean.MXAgent;
import com.zallador.core.bean.MXConversation;
import com.zallador.core.callback.OnFailureCallBack;

import java.util.List;

public interface AgentConversationCallback extends OnFailureCallBack {
    void onAgentAssigned(boolean assigned, MXAgent agent, MXConversation conversation, List messages, boolean flag);
}
