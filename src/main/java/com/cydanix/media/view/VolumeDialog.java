/*
 * Shows volume as a fixed-size popup window centered over an anchor view and raised by an offset,
 * with a progress bar set to the given value. initView stores the progress bar that
 * showVolumeDialog writes to, so initView must run first.
 */
package com.cydanix.media.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.cydanix.media.MediaLayoutIds;
import com.cydanix.media.MediaViewIds;
import com.cydanix.media.base.BaseDialog;

import display.DisplayUtils;

public class VolumeDialog extends BaseDialog {

    /**
     * Protected, unlike the private view fields of the brightness and seek dialogs, so subclasses
     * can reach the progress bar.
     */
    protected ProgressBar volumeProgressBar;

    public VolumeDialog(@NonNull Context context) {
        super(context);
    }

    public VolumeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public int getLayoutId() {
        return MediaLayoutIds.volumeLayoutId;
    }

    @Override
    public void initView(View view) {
        volumeProgressBar = view.findViewById(MediaViewIds.volumeProgressBarId);
    }

    public void showVolumeDialog(int volume, View anchorView) {
        WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        int returnWidth = DisplayUtils.dpToPx(getContext(), 200);
        int returnHeight = DisplayUtils.dpToPx(getContext(), 100);
        params.width = returnWidth;
        params.height = returnHeight;
        int viewWidth = anchorView.getWidth();
        int viewHeight = anchorView.getHeight();
        // The offset lifts the dialog above the anchor's center. With an anchor at y=400 that is
        // 200 high, a dialog 200 high and an offset of 50, yPosition = 400+100-100-50 = 350.
        int heightOffset = DisplayUtils.dpToPx(getContext(), 25);
        int[] screenLoc = getViewLocation(anchorView);
        int x = screenLoc[0];
        int y = screenLoc[1];
        // Center the dialog over the anchor view, shifted up by the offset
        int xPosition = x + viewWidth / 2 - returnWidth / 2;
        int yPosition = y + viewHeight / 2 - returnHeight / 2 - heightOffset;
        params.x = xPosition;
        params.y = yPosition;

        getWindow().setAttributes(params);
        volumeProgressBar.setProgress(volume);

        // Skipping show when already visible turns repeated calls into updates of position and
        // progress only.
        if (!isShowing()) {
            show();
        }
    }
}
