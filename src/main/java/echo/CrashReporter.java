package echo;

import com.cydanix.R;

/**
 * Style ids of the echo BaseDialog: its dialog theme and the window animations of its anim types.
 */
public final class CrashReporter {
    public static final int dialogTheme = R.style.dialogTheme;
    public static final int animZoom = R.style.echo_dialog_zoom;
    public static final int animLeft = R.style.echo_dialog_anim_left;
    public static final int animTop = R.style.echo_dialog_anim_top;
    public static final int animRight = R.style.echo_dialog_anim_right;
    public static final int animBottom = R.style.echo_dialog_anim_bottom;

    private CrashReporter() {
    }
}
