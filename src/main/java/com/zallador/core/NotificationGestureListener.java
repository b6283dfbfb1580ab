/*
 * Handles gestures on a shown notification card. A single tap or a fling cancels the timed
 * dismissal and slides the card up 300 pixels over 350 ms with a ViewRemovalListener. A tap also
 * reports the click to the configured listener. A long press only cancels the timed dismissal, so
 * the card stays until it is tapped or flung. Scroll and confirmed-tap events are consumed with no
 * action.
 */
package com.zallador.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public final class NotificationGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FrameLayout layout;
    public final NotificationShowTask owner;
    public final View view;

    public NotificationGestureListener(NotificationShowTask ownerRef, FrameLayout l, View v) {
        this.owner = ownerRef;
        this.layout = l;
        this.view = v;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        NotificationShowTask ownerTask = owner;
        // The owner's pending flag lets only the first tap act. Later taps are consumed without
        // starting another slide or click callback. NotificationShowTask sets the flag back to
        // false for each new card.
        if (ownerTask.owner.pending) {
            return true;
        }
        ownerTask.owner.pending = true;
        // dismissTasks[0] holds the dismissal posted by the show task. Removing it from the
        // frame's queue keeps that task from animating the card a second time.
        layout.removeCallbacks(owner.dismissTasks[0]);

        MediaCacheManager manager = owner.owner;
        FrameLayout frame = layout;
        View v = view;
        manager.getClass();
        Animation animation = new TranslateAnimation(0f, 0f, 0f, -300f);
        animation.setDuration(350);
        animation.setAnimationListener(new ViewRemovalListener(manager, frame, v));
        v.startAnimation(animation);

        // The click listener is optional; with none configured, a tap only dismisses the card.
        if (MXNotificationMessageConfig.getInstance().clickListener != null) {
            MXNotificationMessageConfig.getInstance().clickListener.onClick(view, owner.clickedNotification);
        }
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent event1, MotionEvent event2, float distX, float distY) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velX, float velY) {
        // Unlike the tap path, a fling neither checks nor sets pending, so repeated flings each
        // start the slide again.
        layout.removeCallbacks(owner.dismissTasks[0]);

        MediaCacheManager manager = owner.owner;
        FrameLayout frame = layout;
        View v = view;
        manager.getClass();
        Animation animation = new TranslateAnimation(0f, 0f, 0f, -300f);
        animation.setDuration(350);
        animation.setAnimationListener(new ViewRemovalListener(manager, frame, v));
        v.startAnimation(animation);
        return super.onFling(event1, event2, velX, velY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        layout.removeCallbacks(owner.dismissTasks[0]);
    }
}
