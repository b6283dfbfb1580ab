// Stand-in for the Aliyun HTTPDNS SDK (com.alibaba.sdk.android.httpdns): resolves through the
// platform resolver (InetAddress) and keeps results for the cache time that InitConfig sets.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class InitConfig {
    /**
     * Only enableCacheIp and cacheExpireMillis are read by this stub's service. Region, secret
     * key, HTTPS and timeout change nothing here, though the SDK uses them for its HTTP queries.
     */
    final Region region;
    final Context context;
    final String secretKey;
    final boolean enableHttps;
    final int timeoutMillis;
    final boolean enableCacheIp;
    final long cacheExpireMillis;

    private InitConfig(Builder b) {
        region = b.region;
        context = b.context;
        secretKey = b.secretKey;
        enableHttps = b.enableHttps;
        timeoutMillis = b.timeoutMillis;
        enableCacheIp = b.enableCacheIp;
        cacheExpireMillis = b.cacheExpireMillis;
    }

    public static class Builder {
        private Region region = Region.SG;
        private Context context;
        private String secretKey;
        private boolean enableHttps;
        private int timeoutMillis = 2000;
        private boolean enableCacheIp;
        private long cacheExpireMillis = 60_000L;

        public Builder setRegion(Region region) { this.region = region; return this; }

        public Builder setContext(Context context) { this.context = context; return this; }

        public Builder setSecretKey(String secretKey) { this.secretKey = secretKey; return this; }

        public Builder setEnableHttps(boolean enableHttps) { this.enableHttps = enableHttps; return this; }

        public Builder setTimeoutMillis(int timeoutMillis) { this.timeoutMillis = timeoutMillis; return this; }

        public Builder setEnableCacheIp(boolean enable, long expireMillis) {
            this.enableCacheIp = enable;
            this.cacheExpireMillis = expireMillis;
            return this;
        }

        public InitConfig build() { return new InitConfig(this); }
    }
}
