package app.msgapi;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppAnim {
    public static final int ImmersiveDialog = R.style.ImmersiveDialog;
    public static final int dialogBottomAnim = R.anim.dialogBottomAnim;
    public static final int dialog_style = R.style.dialog_style;
    public static final int style = R.style.style;
    public static final int windowAnimBottom = R.anim.windowAnimBottom;

    private AppAnim() {
    }
}
