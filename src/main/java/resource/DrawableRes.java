package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes {
    public static final int icon_empty_posting = R.drawable.icon_empty_posting;

    private DrawableRes() {
    }
}
