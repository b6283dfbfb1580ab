package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ColorRes {
    public static final int pledge_text = R.color.pledge_text;
    public static final int titleBarBackground = R.color.titleBarBackground;

    private ColorRes() {
    }
}
