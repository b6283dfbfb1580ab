/*
 * A mutable data holder: every getter returns its field as stored, and every setter overwrites it
 * with no checks or conversions, so unset strings are null and unset numbers zero or false. The
 * one-argument constructor is the only place values are derived, stamping the time and a matching
 * id. The setters can later replace either one independently.
 */
package com.zallador.core.bean;

/**
 * One message of a customer-service conversation: who sent it in which conversation, its content
 * (text or a media URL with extra JSON), when it was created (epoch ms, the order of a
 * conversation), its send status and whether the visitor has read it.
 */
public class MXMessage {
    /**
     * Milliseconds since the epoch, as System.currentTimeMillis gives them in the one-argument
     * constructor.
     */
    private long created_on;
    private boolean is_read;
    private long id;
    private String content;
    private String content_type;
    private long conversation_id;
    private String media_url;
    private String from_type;
    private String avatar;
    private String type;
    private String track_id;
    private String agent_nickname;
    private long agent_id;
    private long enterprise_id;
    private String status;
    /**
     * An int kept apart from is_read; neither setter updates the other, so the two can disagree.
     */
    private int read_status;
    private String extra;

    /**
     * Leaves every field at its default, for filling through the setters.
     */
    public MXMessage() {
    }

    /** A new message written here: its local id and creation time are the current time. */
    public MXMessage(String contentType) {
        this.content_type = contentType;
        this.created_on = System.currentTimeMillis();
        // The id copies the timestamp, e.g. a message made at 1000 ms gets id 1000, and two
        // messages made in the same millisecond get the same id.
        this.id = this.created_on;
    }

    public long getCreated_on() {
        return created_on;
    }

    /**
     * Changes only the time; id keeps the value set at construction.
     */
    public void setCreated_on(long createdOn) {
        this.created_on = createdOn;
    }

    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean isRead) {
        this.is_read = isRead;
    }

    public long getId() {
        return id;
    }

    /**
     * Replacing the id ends the id-equals-created_on pairing set by the one-argument constructor.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        // content_type is the only field the one-argument constructor takes from its caller, and
        // this setter can still change it later.
        this.content_type = content_type;
    }

    public long getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(long conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrack_id() {
        return track_id;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public String getAgent_nickname() {
        return agent_nickname;
    }

    public void setAgent_nickname(String agent_nickname) {
        this.agent_nickname = agent_nickname;
    }

    public long getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(long agent_id) {
        this.agent_id = agent_id;
    }

    public long getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(long enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
