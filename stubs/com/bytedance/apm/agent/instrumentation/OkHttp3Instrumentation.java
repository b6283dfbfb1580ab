// Stand-in for the APM agent's OkHttp hook (com.bytedance.apm.agent.instrumentation.
// OkHttp3Instrumentation), which build-time instrumentation writes in place of
// OkHttpClient.Builder.build(). The agent is not served by any registry: the client is built
// unchanged, without network monitoring.
package com.bytedance.apm.agent.instrumentation;

import okhttp3.OkHttpClient;

public class OkHttp3Instrumentation {
    public static OkHttpClient build(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
