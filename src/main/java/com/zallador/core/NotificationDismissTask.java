/*
 * Timed dismissal of an in-app notification card. It slides the card up 300 pixels over 350 ms and
 * attaches a ViewRemovalListener built from the manager, the frame and the card.
 */
package com.zallador.core;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public final class NotificationDismissTask implements Runnable {
    public final FrameLayout layout;
    public final NotificationShowTask owner;
    public final View view;

    public NotificationDismissTask(NotificationShowTask ownerRef, FrameLayout l, View v) {
        this.owner = ownerRef;
        this.layout = l;
        this.view = v;
    }

    @Override
    public final void run() {
        MediaCacheManager manager = owner.owner;
        FrameLayout frame = layout;
        View v = view;
        // Calling getClass() only acts as a null check on the manager before the animation is
        // built.
        manager.getClass();
        Animation animation = new TranslateAnimation(0f, 0f, 0f, -300f);
        animation.setDuration(350);
        animation.setAnimationListener(new ViewRemovalListener(manager, frame, v));
        v.startAnimation(animation);
    }
}
