package com.velneto.register.email;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ViewIds {
    public static final int backButton = R.id.backButton;
    public static final int codeInput = R.id.codeInput;
    public static final int confirmButton = R.id.confirmButton;
    public static final int emailInput = R.id.emailInput;
    public static final int guidelineEnd = R.id.guidelineEnd;
    public static final int guidelineMiddle = R.id.guidelineMiddle;
    public static final int guidelineStart = R.id.guidelineStart;
    public static final int loadingView = R.id.loadingView;
    public static final int resendText = R.id.resendText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int tipText = R.id.tipText;
    public static final int titleText = R.id.titleText;

    private ViewIds() {
    }
}
