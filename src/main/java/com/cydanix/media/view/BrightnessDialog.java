/*
 * Shows brightness as a fixed-size popup window placed over an anchor view, with a progress bar
 * set to the given level. getLayoutId and initView override BaseDialog. showBrightnewssDialog
 * writes to the progress bar that initView stores, so initView must have run first.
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

public class BrightnessDialog extends BaseDialog {
    private ProgressBar brightnessProgressBar;

    public BrightnessDialog(@NonNull Context context) {
        super(context);
    }

    public BrightnessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public int getLayoutId() {
        return MediaLayoutIds.brightnessLayoutId;
    }

    @Override
    public void initView(View view) {
        brightnessProgressBar = view.findViewById(MediaViewIds.brightnessProgressBarId);
    }

    public void showBrightnewssDialog(int brightness, View anchorView) {
        WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        // TOP | START gravity makes params.x and params.y offsets from the top-left corner, which
        // the position sums below assume.
        params.gravity = Gravity.TOP | Gravity.START;
        int returnWidth = DisplayUtils.dpToPx(getContext(), 200);
        int returnHeight = DisplayUtils.dpToPx(getContext(), 100);
        params.width = returnWidth;
        params.height = returnHeight;
        int viewWidth = anchorView.getWidth();
        int viewHeight = anchorView.getHeight();
        int heightOffset = DisplayUtils.dpToPx(getContext(), 25);
        int[] screenLoc = getViewLocation(anchorView);
        int x = screenLoc[0];
        int y = screenLoc[1];
        // Center the dialog over the anchor view, shifted up by the offset
        int xPosition = x + viewWidth / 2 - returnWidth / 2;
        // Example: anchor at x=100, y=400, sized 300 by 200, with dpToPx giving 400 wide, 200 high
        // and a 50 offset. Then x = 100+150-200 = 50 and y = 400+100-100-50 = 350.
        int yPosition = y + viewHeight / 2 - returnHeight / 2 - heightOffset;
        params.x = xPosition;
        params.y = yPosition;

        getWindow().setAttributes(params);
        brightnessProgressBar.setProgress(brightness);

        // Showing only when hidden lets repeated calls move the window and update the progress
        // without showing it again.
        if (!isShowing()) {
            show();
        }
    }
}
