// Stand-in for the NetEase liveness-detection SDK (com.netease.nis.alivedetected): no camera or
// detection service is behind it, so detection never passes: starting it reports the detector as
// not ready and an error, and the session times out as a real one would without a face.
package com.netease.nis.alivedetected;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class AliveDetector {
    /** The error given when detection starts: there is no detection engine or camera to run it. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static final AliveDetector INSTANCE = new AliveDetector();
    private final Handler main = new Handler(Looper.getMainLooper());
    private DetectedListener listener;
    private long timeOutMillis = 30_000L;
    private boolean debug;
    private int sensitivity;
    private boolean detecting;
    private final Runnable overTime = () -> {
        if (!detecting) return;
        detecting = false;
        DetectedListener l = listener;
        if (l != null) l.onOverTime();
    };

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, SurfaceView preview, int actionCount) {
    }

    public void setDetectedListener(DetectedListener listener) {
        this.listener = listener;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void setTimeOut(long timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
    }

    public void startDetect() {
        detecting = true;
        main.post(() -> {
            DetectedListener l = listener;
            if (l == null) return;
            l.onReady(false);
            l.onError(ERROR_NOT_AVAILABLE, "liveness detection not available");
        });
        main.removeCallbacks(overTime);
        main.postDelayed(overTime, timeOutMillis);
    }

    public void stopDetect() {
        detecting = false;
        main.removeCallbacks(overTime);
    }

    public void destroy() {
        stopDetect();
        listener = null;
    }
}
