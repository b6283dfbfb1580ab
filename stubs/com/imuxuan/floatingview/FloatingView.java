// Stand-in for EnFloatingView (com.imuxuan.floatingview): a floating bubble view that can be
// dragged and snaps to the nearer side edge, and a manager that puts one on an activity.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class FloatingView {
    private static volatile FloatingView instance;

    private FloatingMagnetView view;
    private WeakReference<FrameLayout> container;
    private MagnetViewListener listener;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (instance == null) {
            synchronized (FloatingView.class) {
                if (instance == null) instance = new FloatingView();
            }
        }
        return instance;
    }

    /** The floating view to show; it replaces the one held before. */
    public FloatingView customView(FloatingMagnetView view) {
        this.view = view;
        if (listener != null) view.setMagnetViewListener(listener);
        return this;
    }

    /** Adds the held view to the container it is attached to, if any. */
    public FloatingView add() {
        // With no view held this adds nothing, whereas EnFloatingView's add() builds and shows its
        // own default floating view when none is set.
        FrameLayout c = container == null ? null : container.get();
        if (view != null && c != null && view.getParent() != c) {
            view.removeFromParent();
            c.addView(view, layoutParams());
        }
        return this;
    }

    public FloatingView remove() {
        FloatingMagnetView v = view;
        if (v != null) {
            v.removeFromParent();
            v.onRemove();
        }
        view = null;
        return this;
    }

    public FloatingView attach(Activity activity) {
        if (activity == null) return this;
        return attach((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public FloatingView attach(FrameLayout container) {
        if (container == null) return this;
        this.container = new WeakReference<>(container);
        if (view != null && view.getParent() != container) {
            view.removeFromParent();
            container.addView(view, layoutParams());
        }
        return this;
    }

    public FloatingView detach(Activity activity) {
        if (activity == null) return this;
        return detach((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public FloatingView detach(FrameLayout container) {
        if (view != null && container != null && view.getParent() == container) container.removeView(view);
        if (this.container != null && this.container.get() == container) this.container = null;
        return this;
    }

    public FloatingMagnetView getView() {
        return view;
    }

    public FloatingView listener(MagnetViewListener listener) {
        this.listener = listener;
        if (view != null) view.setMagnetViewListener(listener);
        return this;
    }

    private FrameLayout.LayoutParams layoutParams() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) return (FrameLayout.LayoutParams) lp;
        if (lp != null) return new FrameLayout.LayoutParams(lp.width, lp.height);
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
