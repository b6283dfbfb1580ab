// Stand-in for the Aliyun HTTPDNS SDK (com.alibaba.sdk.android.httpdns): resolves through the
// platform resolver (InetAddress) and keeps results for the cache time that InitConfig sets.
package com.alibaba.sdk.android.httpdns;

import java.util.Arrays;

public class HTTPDNSResult {
    private final String host;
    private final String[] ips;
    private final String[] ipv6s;
    private final int ttl;
    private final long queryTime;

    public HTTPDNSResult(String host, String[] ips, String[] ipv6s, int ttl) {
        this.host = host;
        this.ips = ips;
        this.ipv6s = ipv6s;
        this.ttl = ttl;
        this.queryTime = System.currentTimeMillis();
    }

    public String getHost() { return host; }

    public String[] getIps() { return ips; }

    public String[] getIpv6s() { return ipv6s; }

    public int getTtl() { return ttl; }

    public long getQueryTime() { return queryTime; }

    /** This stand-in resolves through the system resolver, so every result comes from local DNS. */
    public boolean isFromLocalDns() { return true; }

    public boolean isExpired(long maxAgeMillis) {
        return System.currentTimeMillis() - queryTime > maxAgeMillis;
    }

    @Override
    public String toString() {
        return "HTTPDNSResult{host=" + host + ", ips=" + Arrays.toString(ips) + ", ipv6s=" + Arrays.toString(ipv6s) + "}";
    }
}
