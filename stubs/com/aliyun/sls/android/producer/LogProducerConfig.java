// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer): collects logs in
// batches, keeps them in the persistent file while they wait, and posts each batch as JSON through
// LogProducerHttpTool (the app's NetworkInterface when set, else HttpURLConnection) to
// <endpoint>/<project>/<logstore>; the callback gets the result of that request.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    private final String endpoint;
    private final String project;
    private final String logstore;
    private volatile String accessKeyId;
    private volatile String accessKeySecret;
    private volatile String securityToken;
    private String topic = "";
    private final Map<String, String> tags = new LinkedHashMap<>();
    private int packetLogBytes = 1024 * 1024;
    private int packetLogCount = 1024;
    private int packetTimeout = 3000;
    private int maxBufferLimit = 64 * 1024 * 1024;
    private int sendThreadCount = 1;
    private int persistent;
    private String persistentFilePath;
    /**
     * Stored but never read here, so it has no effect; the real producer uses it to flush the file
     * after each added log.
     */
    private int persistentForceFlush;
    private int persistentMaxFileCount = 10;
    private int persistentMaxFileSize = 1024 * 1024;
    /**
     * No getter reads this, so the stub puts no cap on the number of persisted logs.
     */
    private int persistentMaxLogCount = 65536;

    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret, String securityToken) {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret) {
        this(endpoint, project, logstore, accessKeyId, accessKeySecret, null);
    }

    public void setTopic(String topic) { this.topic = topic == null ? "" : topic; }

    public void addTag(String key, String value) { tags.put(key, value); }

    public void setAccessKeyId(String id) { accessKeyId = id; }

    public void setAccessKeySecret(String secret) { accessKeySecret = secret; }

    public void resetSecurityToken(String id, String secret, String token) {
        accessKeyId = id;
        accessKeySecret = secret;
        securityToken = token;
    }

    public void setPacketLogBytes(int v) { packetLogBytes = v; }

    public void setPacketLogCount(int v) { packetLogCount = v; }

    public void setPacketTimeout(int v) { packetTimeout = v; }

    public void setMaxBufferLimit(int v) { maxBufferLimit = v; }

    public void setSendThreadCount(int v) { sendThreadCount = v; }

    public void setPersistent(int v) { persistent = v; }

    public void setPersistentFilePath(String v) { persistentFilePath = v; }

    public void setPersistentForceFlush(int v) { persistentForceFlush = v; }

    public void setPersistentMaxFileCount(int v) { persistentMaxFileCount = v; }

    public void setPersistentMaxFileSize(int v) { persistentMaxFileSize = v; }

    public void setPersistentMaxLogCount(int v) { persistentMaxLogCount = v; }

    String getEndpoint() { return endpoint; }

    String getProject() { return project; }

    String getLogstore() { return logstore; }

    String getAccessKeyId() { return accessKeyId; }

    String getAccessKeySecret() { return accessKeySecret; }

    String getSecurityToken() { return securityToken; }

    String getTopic() { return topic; }

    Map<String, String> getTags() { return tags; }

    int getPacketLogBytes() { return packetLogBytes; }

    int getPacketLogCount() { return packetLogCount; }

    int getPacketTimeout() { return packetTimeout; }

    int getMaxBufferLimit() { return maxBufferLimit; }

    int getSendThreadCount() { return sendThreadCount; }

    boolean isPersistent() { return persistent == 1 && persistentFilePath != null; }

    String getPersistentFilePath() { return persistentFilePath; }

    int getPersistentMaxFileSize() { return persistentMaxFileSize; }

    int getPersistentMaxFileCount() { return persistentMaxFileCount; }
}
