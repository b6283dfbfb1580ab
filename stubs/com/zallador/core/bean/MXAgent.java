// Stand-in for the customer-service chat SDK (com.zallador mixdesk): the service agent (or robot)
// that answers a conversation.
package com.zallador.core.bean;

public class MXAgent {
    private long id;
    private String nickname;
    private String avatar;
    private String status;
    private boolean isOnline;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }
}
