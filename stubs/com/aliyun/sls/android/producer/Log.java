// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer): collects logs in
// batches, keeps them in the persistent file while they wait, and posts each batch as JSON through
// LogProducerHttpTool (the app's NetworkInterface when set, else HttpURLConnection) to
// <endpoint>/<project>/<logstore>; the callback gets the result of that request.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();
    private long logTime = System.currentTimeMillis() / 1000;

    public void putContent(String key, String value) {
        content.put(key, value == null ? "" : value);
    }

    public Map<String, String> getContent() {
        return content;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getLogTime() {
        return logTime;
    }
}
