/*
 * Shows a dialog pinned to the bottom of the screen at full width, inflating the layout given at
 * construction when the dialog is created. Subclasses must call super.onCreate before looking up
 * their views, and each show call is also reported to the analytics tracker.
 */
package com.alrodor.identity.platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alrodor.identity.platform.DialogStyleRes;
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 底部dialog
 */

public class BaseBottomDialog extends Dialog
{
    private final int layoutId;
    public Context mContext;

    public BaseBottomDialog(Context context,int layoutId)
    {
        super(context);
        mContext = context;
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Inflated without a parent view, so the width is set through the window attributes below
        // instead of the layout root.
        setContentView(LayoutInflater.from(mContext).inflate(layoutId, null));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(DialogStyleRes.windowAnimationStyle);
        windowParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        setCancelable(true);
        // The attributes object was edited after being read, so it is set back for the full width
        // to take effect.
        window.setAttributes(windowParams);
    }

    @SensorsDataInstrumented
    @Override
    public void show() {
        super.show();
        DialogTrackHelper.trackDialogShow(this);
    }
}
