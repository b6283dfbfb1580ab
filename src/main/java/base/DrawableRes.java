package base;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes {
    public static final int ic_moment_laud = R.drawable.ic_moment_laud;

    private DrawableRes() {
    }
}
