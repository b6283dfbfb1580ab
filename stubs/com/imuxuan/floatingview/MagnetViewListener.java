// Stand-in for EnFloatingView (com.imuxuan.floatingview): a floating bubble view that can be
// dragged and snaps to the nearer side edge, and a manager that puts one on an activity.
package com.imuxuan.floatingview;

public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
