/*
 * Feeds every touch event on the view into the gesture detector and returns the detector's result,
 * so the detector's listener decides which touches are consumed.
 */
package com.zallador.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector g) {
        this.detector = g;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return detector.onTouchEvent(motionEvent);
    }
}
