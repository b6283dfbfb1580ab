package common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ColorRes {
    public static final int defaultBackground = R.color.defaultBackground;

    private ColorRes() {
    }
}
