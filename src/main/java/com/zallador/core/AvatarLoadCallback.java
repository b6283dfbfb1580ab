/*
 * Receives the local path of a downloaded avatar image. If the owning manager still marks the
 * notification as animating, it posts a LoadBitmapRunnable with that path to the activity's UI
 * thread.
 */
package com.zallador.core;

import android.widget.ImageView;

import com.zallador.core.callback.OnValueCallback;

public final class AvatarLoadCallback implements OnValueCallback {
    public final ImageView avatarView;
    public final NotificationShowTask owner;

    public AvatarLoadCallback(NotificationShowTask ownerRef, ImageView avatarViewRef) {
        this.owner = ownerRef;
        this.avatarView = avatarViewRef;
    }

    @Override
    public final void onSuccess(Object value) {
        String imagePath = (String) value;
        NotificationShowTask nt = owner;
        // Once animating is false, the path is dropped and the image view is left unchanged.
        if (nt.owner.animating) {
            try {
                nt.activity.runOnUiThread(new LoadBitmapRunnable(this, imagePath));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Download failures are ignored, and the image view keeps whatever it showed.
     */
    @Override
    public final void onFailure(int code, String errorMsg) {
    }
}
