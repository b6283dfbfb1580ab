// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer): collects logs in
// batches, keeps them in the persistent file while they wait, and posts each batch as JSON through
// LogProducerHttpTool (the app's NetworkInterface when set, else HttpURLConnection) to
// <endpoint>/<project>/<logstore>; the callback gets the result of that request.
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK(0),
    LOG_PRODUCER_INVALID(1),
    LOG_PRODUCER_DROP_ERROR(2),
    LOG_PRODUCER_SEND_NETWORK_ERROR(3),
    LOG_PRODUCER_SEND_QUOTA_ERROR(4),
    LOG_PRODUCER_SEND_UNAUTHORIZED(5),
    LOG_PRODUCER_SEND_SERVER_ERROR(6),
    LOG_PRODUCER_SEND_DISCARD_ERROR(7),
    LOG_PRODUCER_PERSISTENT_ERROR(8);

    private final int code;

    LogProducerResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static LogProducerResult fromInt(int code) {
        for (LogProducerResult r : values()) {
            if (r.code == code) return r;
        }
        return LOG_PRODUCER_INVALID;
    }

    public boolean isLogProducerResultOk() {
        return this == LOG_PRODUCER_OK;
    }
}
