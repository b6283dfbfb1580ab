// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer): collects logs in
// batches, keeps them in the persistent file while they wait, and posts each batch as JSON through
// LogProducerHttpTool (the app's NetworkInterface when set, else HttpURLConnection) to
// <endpoint>/<project>/<logstore>; the callback gets the result of that request.
package com.aliyun.sls.android.producer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class LogProducerHttpTool {
    private static volatile NetworkInterface networkInterface;

    private LogProducerHttpTool() {
    }

    public interface NetworkInterface {
        NetworkResponse send(String urlString, String method, String[] header, byte[] body);
    }

    public static class NetworkResponse {
        public int statusCode;
        public Map<String, List<String>> headers;
        public String errorMessage;
    }

    public static void setNetworkInterface(NetworkInterface ni) {
        networkInterface = ni;
    }

    /** Sends through the app's interface when one is set; statusCode -1 means no response. */
    public static NetworkResponse send(String urlString, String method, String[] header, byte[] body) {
        NetworkInterface ni = networkInterface;
        if (ni != null) return ni.send(urlString, method, header, body);
        NetworkResponse r = new NetworkResponse();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlString).openConnection();
            conn.setRequestMethod(method == null ? "POST" : method);
            conn.setConnectTimeout(15_000);
            conn.setReadTimeout(15_000);
            for (int i = 0; i + 1 < header.length; i += 2) conn.setRequestProperty(header[i], header[i + 1]);
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            r.statusCode = conn.getResponseCode();
            r.headers = conn.getHeaderFields();
            r.errorMessage = conn.getResponseMessage();
        } catch (IOException e) {
            r.statusCode = -1;
            r.errorMessage = e.getLocalizedMessage();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return r;
    }
}
