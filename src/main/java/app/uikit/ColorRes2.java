package app.uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ColorRes2 {
    public static final int red = R.color.red;

    private ColorRes2() {
    }
}
