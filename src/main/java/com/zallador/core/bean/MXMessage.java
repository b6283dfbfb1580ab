package com.zallador.core.bean;

/**
 * One message of a customer-service conversation. Holds the members the SDK's code reads so far:
 * when it was created (epoch ms, the order of a conversation) and whether the visitor has read it.
 */
public class MXMessage {
    private long created_on;
    private boolean is_read;

    public long getCreated_on() {
        return created_on;
    }

    public void setCreated_on(long createdOn) {
        this.created_on = createdOn;
    }

    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean isRead) {
        this.is_read = isRead;
    }
}
