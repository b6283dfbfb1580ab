/*
 * Collects the window and dialog animation ids as int constants for use through this class instead
 * of R.
 */
package app.uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DialogAnimStyles {
    public static final int bottomAnim = R.anim.bottomAnim;
    public static final int bottomMenuAnimation = R.anim.bottomMenuAnimation;
    public static final int bottomSheet = R.anim.bottomSheet;
    public static final int bottomSlide = R.anim.bottomSlide;
    /**
     * The one style resource here; every other field is an anim id, so this one goes only where a
     * style id is expected.
     */
    public static final int defaultLinkStyle = R.style.defaultLinkStyle;
    public static final int defaultWindow = R.anim.defaultWindow;
    public static final int dialogWindowAnim = R.anim.dialogWindowAnim;
    public static final int leftAnim = R.anim.leftAnim;
    public static final int rightAnim = R.anim.rightAnim;
    public static final int topAnim = R.anim.topAnim;
    public static final int topDialogAnimation = R.anim.topDialogAnimation;
    public static final int windowAnimation = R.anim.windowAnimation;
    public static final int zoomAnim = R.anim.zoomAnim;

    /**
     * Private so the class holds only static ids.
     */
    private DialogAnimStyles() {
    }
}
