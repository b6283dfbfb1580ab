// Stand-in for the Aliyun HTTPDNS SDK (com.alibaba.sdk.android.httpdns): resolves through the
// platform resolver (InetAddress) and keeps results for the cache time that InitConfig sets.
package com.alibaba.sdk.android.httpdns;

import com.alibaba.sdk.android.httpdns.log.HttpDnsLog;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDnsService {
    private static final String[] NONE = new String[0];

    private final String accountId;
    private final String sessionId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    private final ConcurrentHashMap<String, HTTPDNSResult> cache = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "httpdns-standin");
        t.setDaemon(true);
        return t;
    });
    private volatile InitConfig config;

    HttpDnsService(String accountId, InitConfig config) {
        this.accountId = accountId;
        this.config = config;
    }

    void setConfig(InitConfig config) {
        this.config = config;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Resolves the hosts in the background so that later non-blocking lookups find them. */
    public void setPreResolveHosts(List<String> hosts, RequestIpType type) {
        if (hosts == null) return;
        for (String host : new ArrayList<>(hosts)) executor.execute(() -> resolve(host, type));
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        setPreResolveHosts(hosts, RequestIpType.v4);
    }

    /** Resolves now, on the calling thread, unless a fresh result is cached. */
    public HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type) {
        HTTPDNSResult cached = fresh(host);
        return cached != null ? cached : resolve(host, type);
    }

    /** Answers from the cache at once (empty when nothing is cached) and refreshes in the background. */
    public HTTPDNSResult getHttpDnsResultForHostSyncNonBlocking(String host, RequestIpType type) {
        HTTPDNSResult cached = fresh(host);
        if (cached != null) return cached;
        executor.execute(() -> resolve(host, type));
        return new HTTPDNSResult(host, NONE, NONE, 0);
    }

    private HTTPDNSResult fresh(String host) {
        HTTPDNSResult r = cache.get(host);
        InitConfig c = config;
        // Freshness here ignores each result's TTL: it uses the configured cache time when IP
        // caching is enabled, else 60 s, whereas the real SDK ages a result by the TTL its HTTPDNS
        // server returned.
        long maxAge = c != null && c.enableCacheIp ? c.cacheExpireMillis : 60_000L;
        return r != null && !r.isExpired(maxAge) ? r : null;
    }

    private HTTPDNSResult resolve(String host, RequestIpType type) {
        List<String> v4 = new ArrayList<>();
        List<String> v6 = new ArrayList<>();
        try {
            for (InetAddress a : InetAddress.getAllByName(host)) {
                if (a instanceof Inet4Address && type != RequestIpType.v6) v4.add(a.getHostAddress());
                else if (a instanceof Inet6Address && type != RequestIpType.v4) v6.add(a.getHostAddress());
            }
        } catch (Exception e) {
            HttpDnsLog.log("resolve " + host + " failed: " + e);
            return new HTTPDNSResult(host, NONE, NONE, 0);
        }
        // The TTL is always 60 here, not a value from a server.
        HTTPDNSResult result = new HTTPDNSResult(host, v4.toArray(NONE), v6.toArray(NONE), 60);
        if (v4.size() + v6.size() > 0) cache.put(host, result);
        HttpDnsLog.log("resolve " + host + " -> " + result);
        return result;
    }
}
