// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer): collects logs in
// batches, keeps them in the persistent file while they wait, and posts each batch as JSON through
// LogProducerHttpTool (the app's NetworkInterface when set, else HttpURLConnection) to
// <endpoint>/<project>/<logstore>; the callback gets the result of that request.
package com.aliyun.sls.android.producer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final List<String> pending = new ArrayList<>();
    private int pendingBytes;
    private int bufferedBytes;
    private ScheduledFuture<?> timer;
    private volatile boolean destroyed;
    private final ScheduledExecutorService sender;

    public LogProducerClient(LogProducerConfig config) {
        this(config, null);
    }

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
        this.sender = Executors.newScheduledThreadPool(Math.max(1, config.getSendThreadCount()), r -> {
            Thread t = new Thread(r, "sls-producer");
            t.setDaemon(true);
            return t;
        });
    }

    public LogProducerResult addLog(Log log) {
        return addLog(log, 0);
    }

    public synchronized LogProducerResult addLog(Log log, int flush) {
        if (destroyed || log == null) return LogProducerResult.LOG_PRODUCER_INVALID;
        JSONObject o = new JSONObject();
        try {
            o.put("__time__", log.getLogTime());
            for (Map.Entry<String, String> e : log.getContent().entrySet()) o.put(e.getKey(), e.getValue());
        } catch (JSONException e) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        String line = o.toString();
        int size = line.getBytes(StandardCharsets.UTF_8).length;
        if (bufferedBytes + size > config.getMaxBufferLimit()) return LogProducerResult.LOG_PRODUCER_DROP_ERROR;
        // Unlike the real producer, this stub only appends here and deletes the file after a
        // successful send; it never reads the file back, so logs left waiting when the process
        // ends are not resent.
        if (config.isPersistent() && !persist(line)) return LogProducerResult.LOG_PRODUCER_PERSISTENT_ERROR;
        pending.add(line);
        pendingBytes += size;
        bufferedBytes += size;
        if (flush == 1 || pending.size() >= config.getPacketLogCount() || pendingBytes >= config.getPacketLogBytes()) {
            sendBatch();
        } else if (timer == null) {
            timer = sender.schedule(this::flushByTimer, config.getPacketTimeout(), TimeUnit.MILLISECONDS);
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    private synchronized void flushByTimer() {
        timer = null;
        if (!pending.isEmpty()) sendBatch();
    }

    private boolean persist(String line) {
        File file = new File(config.getPersistentFilePath());
        // The stub keeps one file and stops taking logs once it passes size times count (1 MiB ×
        // 10 = 10 MiB by default); the real producer rotates several files.
        if (file.length() > (long) config.getPersistentMaxFileSize() * config.getPersistentMaxFileCount()) return false;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void sendBatch() {
        final List<String> batch = new ArrayList<>(pending);
        final int bytes = pendingBytes;
        pending.clear();
        pendingBytes = 0;
        if (timer != null) {
            timer.cancel(false);
            timer = null;
        }
        sender.execute(() -> post(batch, bytes));
    }

    /**
     * The real producer compresses each batch and signs the request with the access key secret.
     * This stub posts plain JSON, sends the key id and token unsigned, and tries each batch once
     * with no retry, so the compressed size it reports is just the JSON length.
     */
    private void post(List<String> batch, int bytes) {
        JSONObject body = new JSONObject();
        byte[] data;
        try {
            body.put("__topic__", config.getTopic());
            JSONObject tags = new JSONObject();
            for (Map.Entry<String, String> e : config.getTags().entrySet()) tags.put(e.getKey(), e.getValue());
            body.put("__tags__", tags);
            JSONArray logs = new JSONArray();
            for (String s : batch) logs.put(new JSONObject(s));
            body.put("__logs__", logs);
            data = body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            report(LogProducerResult.LOG_PRODUCER_INVALID, "", e.getMessage(), bytes, 0);
            return;
        }
        String endpoint = config.getEndpoint() == null ? "" : config.getEndpoint();
        if (!endpoint.startsWith("http")) endpoint = "https://" + endpoint;
        String url = endpoint + "/" + config.getProject() + "/" + config.getLogstore();
        String reqId = UUID.randomUUID().toString();
        String[] headers = {
                "Content-Type", "application/json",
                "x-request-id", reqId,
                "x-access-key-id", String.valueOf(config.getAccessKeyId()),
                "x-security-token", String.valueOf(config.getSecurityToken())
        };
        LogProducerHttpTool.NetworkResponse r = LogProducerHttpTool.send(url, "POST", headers, data);
        LogProducerResult result;
        if (r == null || r.statusCode < 0) result = LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR;
        else if (r.statusCode >= 200 && r.statusCode < 300) result = LogProducerResult.LOG_PRODUCER_OK;
        else if (r.statusCode == 401 || r.statusCode == 403) result = LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED;
        else if (r.statusCode == 429) result = LogProducerResult.LOG_PRODUCER_SEND_QUOTA_ERROR;
        else result = LogProducerResult.LOG_PRODUCER_SEND_SERVER_ERROR;
        synchronized (this) {
            bufferedBytes = Math.max(0, bufferedBytes - bytes);
            if (result == LogProducerResult.LOG_PRODUCER_OK && config.isPersistent() && pending.isEmpty()) {
                new File(config.getPersistentFilePath()).delete();
            }
        }
        report(result, reqId, r == null ? null : r.errorMessage, bytes, data.length);
    }

    private void report(LogProducerResult result, String reqId, String message, int logBytes, int compressed) {
        LogProducerCallback cb = callback;
        if (cb != null) cb.onCall(result.getCode(), reqId, message, logBytes, compressed);
    }

    public void destroyLogProducer() {
        destroyed = true;
        sender.shutdown();
    }
}
