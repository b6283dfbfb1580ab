// Stand-in for PhotoView (com.bm.library.PhotoView): an ImageView that, once enable() is called,
// zooms with a pinch (1x to 3x), pans while zoomed and goes back to fit on a double tap.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;

    private boolean enabled;
    private float scale = 1f;
    private float transX;
    private float transY;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                transX -= dx;
                transY -= dy;
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap in this stub only jumps straight back to the fitted view, with no
                // animation, and never zooms in; the library's PhotoView double tap animates, and
                // zooms in when the picture is at fit.
                reset();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void disenable() {
        enabled = false;
        reset();
    }

    public boolean isEnable() {
        return enabled;
    }

    private void reset() {
        scale = 1f;
        transX = 0f;
        transY = 0f;
        apply();
    }

    private void apply() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        float fit = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
        float s = fit * scale;
        float w = d.getIntrinsicWidth() * s;
        float h = d.getIntrinsicHeight() * s;
        float maxX = Math.max(0f, (w - getWidth()) / 2f);
        float maxY = Math.max(0f, (h - getHeight()) / 2f);
        transX = Math.max(-maxX, Math.min(maxX, transX));
        transY = Math.max(-maxY, Math.min(maxY, transY));
        Matrix m = new Matrix();
        m.postScale(s, s);
        m.postTranslate((getWidth() - w) / 2f + transX, (getHeight() - h) / 2f + transY);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return true;
    }
}
