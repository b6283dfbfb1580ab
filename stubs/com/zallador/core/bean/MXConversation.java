// Stand-in for the customer-service chat SDK (com.zallador mixdesk): one conversation between the
// visitor and an agent, with the messages attached to it.
package com.zallador.core.bean;

import java.util.List;

public class MXConversation {
    private long id;
    private int assignee;
    private long enterprise_id;
    private long created_on;
    private long agent_id;
    private List<MXMessage> messageList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAssignee(int assignee) {
        this.assignee = assignee;
    }

    public long getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(long enterpriseId) {
        this.enterprise_id = enterpriseId;
    }

    public void setCreated_on(long createdOn) {
        this.created_on = createdOn;
    }

    public long getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(long agentId) {
        this.agent_id = agentId;
    }

    public void setMessageList(List<MXMessage> messageList) {
        this.messageList = messageList;
    }
}
