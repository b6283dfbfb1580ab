package common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DialogAnimStyles {
    public static final int bottom = R.anim.bottom;
    public static final int left = R.anim.left;
    public static final int right = R.anim.right;
    public static final int top = R.anim.top;
    public static final int zoom = R.anim.zoom;

    private DialogAnimStyles() {
    }
}
