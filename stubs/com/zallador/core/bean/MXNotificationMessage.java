// Stand-in for the customer-service chat SDK (com.zallador mixdesk): an agent's message shown as an
// in-app notification card while the conversation screen is closed.
package com.zallador.core.bean;

public class MXNotificationMessage {
    private long convId;
    private String agentName;
    private String avatar;
    private String trackId;
    private String content;

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getContent() {
        return content;
    }
}
