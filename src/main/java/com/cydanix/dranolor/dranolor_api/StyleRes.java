package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StyleRes {
    public static final int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
    public static final int dialogAnimation = R.style.dialogAnimation;
    public static final int dialogStyle80 = R.style.dialogStyle80;
    public static final int fullScreenDialog = R.style.fullScreenDialog;
    public static final int normalTextStyle = R.style.normalTextStyle;
    public static final int selectedTextStyle = R.style.selectedTextStyle;

    private StyleRes() {
    }
}
