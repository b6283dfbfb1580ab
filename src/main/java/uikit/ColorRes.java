package uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ColorRes {
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;

    private ColorRes() {
    }
}
