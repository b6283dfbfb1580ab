// Stand-in for EnFloatingView (com.imuxuan.floatingview): a floating bubble view that can be
// dragged and snaps to the nearer side edge, and a manager that puts one on an activity.
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatingMagnetView extends FrameLayout {
    private static final int MOVE_DURATION = 300;

    private MagnetViewListener magnetViewListener;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean moved;
    private final int touchSlop;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.magnetViewListener = listener;
    }

    protected MagnetViewListener getMagnetViewListener() {
        return magnetViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                moved = false;
                animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // A touch becomes a drag once it moves beyond the system touch slop, and a release
                // without a drag is a click; EnFloatingView instead counts a release within 150 ms
                // of the press as a click and snaps to the edge on every release.
                if (!moved && Math.hypot(dx, dy) > touchSlop) moved = true;
                if (moved) {
                    setX(downX + dx);
                    setY(clampY(downY + dy));
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (moved) moveToEdge();
                else dealClickEvent();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (moved) moveToEdge();
                break;
            default:
                break;
        }
        return true;
    }

    protected void dealClickEvent() {
        if (magnetViewListener != null) magnetViewListener.onClick(this);
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        if (parent == null) return y;
        return Math.max(0f, Math.min(y, parent.getHeight() - getHeight()));
    }

    /** Slides to the left or right edge of the parent, whichever is nearer. */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;
        float center = getX() + getWidth() / 2f;
        boolean left = center < parent.getWidth() / 2f;
        float targetX = left ? 0f : parent.getWidth() - getWidth();
        animate().x(targetX).y(clampY(getY())).setDuration(MOVE_DURATION).start();
    }

    public void onRemove() {
        if (magnetViewListener != null) magnetViewListener.onRemove(this);
    }

    void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }
}
