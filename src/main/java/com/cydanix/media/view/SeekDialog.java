/*
 * Shows a seek text as a small fixed-size popup window centered over an anchor view and raised by
 * an offset. initView looks up the text view, and showSeekDialog writes to it, so initView must
 * have run first.
 */
package com.cydanix.media.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cydanix.media.MediaLayoutIds;
import com.cydanix.media.MediaViewIds;
import com.cydanix.media.base.BaseDialog;

import display.DisplayUtils;

public class SeekDialog extends BaseDialog {

    private TextView progressText;

    public SeekDialog(@NonNull Context context) {
        super(context);
    }

    public SeekDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public int getLayoutId() {
        return MediaLayoutIds.seekLayoutId;
    }

    @Override
    public void initView(View view) {
        progressText = view.findViewById(MediaViewIds.seekTextId);
    }


    public void showSeekDialog(String text, View anchorView) {
        WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        // With TOP | START gravity, params.x and params.y count from the top-left corner, matching
        // the sums below.
        params.gravity = Gravity.TOP | Gravity.START;
        int returnWidth = DisplayUtils.dpToPx(getContext(), 120);
        int returnHeight = DisplayUtils.dpToPx(getContext(), 60);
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
        // Example: anchor at x=0, y=200, sized 240 by 120, with dpToPx giving 240, 120 and 50.
        // Then x = 0+120-120 = 0 and y = 200+60-60-50 = 150.
        int yPosition = y + viewHeight / 2 - returnHeight / 2 - heightOffset;
        params.x = xPosition;
        params.y = yPosition;

        getWindow().setAttributes(params);
        progressText.setText(text);
        // Calling again while the dialog is visible only repositions the window and replaces the
        // text.
        if (!isShowing()) {
            show();
        }
    }
}
