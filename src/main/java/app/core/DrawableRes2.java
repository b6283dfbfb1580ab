package app.core;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes2 {
    public static final int dialogBackground = R.drawable.dialogBackground;

    private DrawableRes2() {
    }
}
