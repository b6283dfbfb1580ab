/*
 * Decodes the image file at path and shows it in the avatar view held by the given
 * AvatarLoadCallback; any exception is only printed.
 */
package com.zallador.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class LoadBitmapRunnable implements Runnable {
    public final AvatarLoadCallback imageView;
    public final String path;

    public LoadBitmapRunnable(AvatarLoadCallback imageView, String path) {
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public final void run() {
        try {
            // decodeFile returns null when the file can't be read or decoded, so the view can be
            // given a null bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            imageView.avatarView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
