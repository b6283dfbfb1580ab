// Stand-in for the Aliyun HTTPDNS SDK (com.alibaba.sdk.android.httpdns): resolves through the
// platform resolver (InetAddress) and keeps results for the cache time that InitConfig sets.
package com.alibaba.sdk.android.httpdns;

import java.util.concurrent.ConcurrentHashMap;

public final class HttpDns {
    private static final ConcurrentHashMap<String, HttpDnsService> services = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, InitConfig> configs = new ConcurrentHashMap<>();

    private HttpDns() {
    }

    public static void init(String accountId, InitConfig config) {
        configs.put(accountId, config);
        HttpDnsService s = services.get(accountId);
        if (s != null) s.setConfig(config);
    }

    public static HttpDnsService getService(String accountId) {
        return services.computeIfAbsent(accountId, id -> new HttpDnsService(id, configs.get(id)));
    }
}
