// Stand-in for PRDownloader (com.downloader): downloads over HttpURLConnection on a background
// thread, resuming a partial file with a Range request, and calls its listeners on the main thread.
package com.downloader;

public class PRDownloaderConfig {
    private final int readTimeout;
    private final int connectTimeout;
    private final String userAgent;
    private final boolean databaseEnabled;

    private PRDownloaderConfig(Builder b) {
        readTimeout = b.readTimeout;
        connectTimeout = b.connectTimeout;
        userAgent = b.userAgent;
        databaseEnabled = b.databaseEnabled;
    }

    public int getReadTimeout() { return readTimeout; }

    public int getConnectTimeout() { return connectTimeout; }

    public String getUserAgent() { return userAgent; }

    public boolean isDatabaseEnabled() { return databaseEnabled; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private int readTimeout = 20_000;
        private int connectTimeout = 20_000;
        private String userAgent = "PRDownloader";
        private boolean databaseEnabled;

        public Builder setReadTimeout(int readTimeout) { this.readTimeout = readTimeout; return this; }

        public Builder setConnectTimeout(int connectTimeout) { this.connectTimeout = connectTimeout; return this; }

        public Builder setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }

        /** Keeps partial files so that a later download of the same file resumes. */
        public Builder setDatabaseEnabled(boolean enabled) { this.databaseEnabled = enabled; return this; }

        public PRDownloaderConfig build() { return new PRDownloaderConfig(this); }
    }
}
