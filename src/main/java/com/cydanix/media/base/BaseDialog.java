package com.cydanix.media.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Base of the player's overlay dialogs: a title-less, dim-free window holding the layout of
 * {@link #getLayoutId()}, handed to {@link #initView(View)} once on creation.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
        setUp();
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setUp();
    }

    private void setUp() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        initView(view);
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    /** The view's top-left corner on the screen: {x, y}. */
    protected int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
