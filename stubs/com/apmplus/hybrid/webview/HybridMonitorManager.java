// Stand-in for the APMPlus hybrid (web view) monitor (com.apmplus.hybrid.webview.HybridMonitorManager).
// The vendor SDK is served by no public registry. The app reports page load progress to it; with no
// monitor service the last progress of each web view is only kept.
package com.apmplus.hybrid.webview;

import android.webkit.WebView;

import java.util.Map;
import java.util.WeakHashMap;

public class HybridMonitorManager {
    private static final HybridMonitorManager INSTANCE = new HybridMonitorManager();
    private final Map<WebView, Integer> progress = new WeakHashMap<>();

    public static HybridMonitorManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onProgressChanged(WebView view, int newProgress) {
        if (view != null) {
            progress.put(view, newProgress);
        }
    }
}
