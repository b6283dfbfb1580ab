// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer): collects logs in
// batches, keeps them in the persistent file while they wait, and posts each batch as JSON through
// LogProducerHttpTool (the app's NetworkInterface when set, else HttpURLConnection) to
// <endpoint>/<project>/<logstore>; the callback gets the result of that request.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
