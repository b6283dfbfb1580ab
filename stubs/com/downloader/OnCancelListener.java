// Stand-in for PRDownloader (com.downloader): downloads over HttpURLConnection on a background
// thread, resuming a partial file with a Range request, and calls its listeners on the main thread.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
