// Stand-in for the NetEase liveness-detection SDK (com.netease.nis.alivedetected): no camera or
// detection service is behind it, so detection never passes: starting it reports the detector as
// not ready and an error, and the session times out as a real one would without a face.
package com.netease.nis.alivedetected;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The camera preview surface that layouts hold; nothing is drawn on it. */
public class NISCameraPreview extends SurfaceView {
    public NISCameraPreview(Context context) {
        super(context);
    }

    public NISCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NISCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
