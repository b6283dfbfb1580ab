/*
 * Builds and shows an in-app notification card on the activity's content frame. When run, it
 * records the message on the owning manager and copies the current client's track id onto it. It
 * inflates the card from layout and view ids in the notification config, fills in the title and
 * content, and sets the avatar from the cache or starts a download. It then wires up gesture
 * handling, slides the card in from 300 pixels above over 350 ms, and posts a dismissal for five
 * seconds later. That dismissal is kept in dismissTasks[0], the slot the gesture listener uses to
 * cancel it.
 */
package com.zallador.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallador.core.bean.MXClient;
import com.zallador.core.bean.MXNotificationMessage;

import java.io.File;
import java.util.Map;

public final class NotificationShowTask implements Runnable {
    public final Activity activity;
    public final Context context;
    public final boolean flag;
    public final MediaCacheManager owner;
    public final MXNotificationMessage notification;
    public final MXNotificationMessage clickedNotification;
    /**
     * One-element array shared with the gesture listener, so both see the same pending dismissal
     * task.
     */
    public final Runnable[] dismissTasks;

    public NotificationShowTask(MediaCacheManager ownerRef, MXNotificationMessage msg, boolean showFlag, Activity act, Context ctx, Runnable[] tasks, MXNotificationMessage clicked) {
        this.owner = ownerRef;
        this.notification = msg;
        this.flag = showFlag;
        this.activity = act;
        this.context = ctx;
        this.dismissTasks = tasks;
        this.clickedNotification = clicked;
    }

    @Override
    public final void run() {
        // Setting pending to false lets the first tap on this new card act.
        owner.pending = false;
        owner.notification = notification;

        MXClient currentClient = ChatManager.currentClient;
        if (currentClient != null) {
            owner.notification.setTrackId(currentClient.getTrackId());
        }

        if (flag) {
            ApiClient.getInstance().getClass();
        }

        Map<String, Integer> viewConfig = MXNotificationMessageConfig.getInstance().viewIdMap;
        // These lookups unbox Integer values, so the config map must contain every key used here
        // or a NullPointerException is thrown.
        int cardLayoutId = viewConfig.get("notificationCardLayoutId");
        int titleViewId = viewConfig.get("titleTvId");
        int contentViewId = viewConfig.get("firstContentTvId");
        FrameLayout frameLayout = activity.findViewById(android.R.id.content);
        View cardView = activity
            .getLayoutInflater()
            .inflate(cardLayoutId, null);
        TextView titleTv = cardView.findViewById(titleViewId);
        TextView contentTv = cardView.findViewById(contentViewId);

        titleTv.setText(notification.getAgentName());
        contentTv.setText(notification.getContent());

        String imageUrlCachePath = AndroidUtils.getCachePath(context, notification.getAvatar());
        ZalladorLog.logInfo("imageUrlCachePath = " + imageUrlCachePath);
        ImageView avatarImageView = cardView.findViewById(viewConfig.get("avatarIvId"));
        // Downloads the avatar when the cache path is empty or no file exists there. The
        // download's callback then sets the image only while animating is true.
        if (TextUtils.isEmpty(imageUrlCachePath) || !new File(imageUrlCachePath).exists()) {
            AvatarLoadCallback loadCallback = new AvatarLoadCallback(this, avatarImageView);
            // getClass() only null-checks the owner before the static download call.
            owner.getClass();
            MediaCacheManager.downloadToCache(context, notification.getAvatar(), loadCallback);
        } else {
            avatarImageView.setImageBitmap(BitmapFactory.decodeFile(imageUrlCachePath));
        }

        GestureDetector gestureDetector = new GestureDetector(context, new NotificationGestureListener(this, frameLayout, cardView));
        cardView.setClickable(true);
        cardView.setOnTouchListener(new GestureTouchListener(gestureDetector));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the card spans the frame
        // and is only as tall as its content.
        frameLayout.addView(cardView, -1, -2);

        Animation animation = new TranslateAnimation(0f, 0f, -300f, 0f);
        animation.setDuration(350);
        cardView.startAnimation(animation);
        // Set once the card is on screen, so an avatar download that finishes later is still
        // loaded into it.
        owner.animating = true;
        dismissTasks[0] = new NotificationDismissTask(this, frameLayout, cardView);
        // The card is dismissed after 5000 ms unless a tap, fling or long press removes this task
        // from the frame's queue first.
        frameLayout.postDelayed(dismissTasks[0], 5000);
    }
}
