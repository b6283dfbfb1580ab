/*
 * Animation listener that, when the animation ends, removes the view from its container and clears
 * the owner's animating flag. Start and repeat events are ignored.
 */
package com.zallador.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public final class ViewRemovalListener implements Animation.AnimationListener {

    public final ViewGroup container;

    public final View view;

    public final MediaCacheManager owner;

    public ViewRemovalListener(MediaCacheManager owner, FrameLayout frameLayout, View view) {
        this.owner = owner;
        container = frameLayout;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        container.removeView(view);
        owner.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
