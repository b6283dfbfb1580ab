package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ColorRes {
    public static final int color_white = R.color.color_white;
    public static final int dark_red_trans_dragger = R.color.dark_red_trans_dragger;

    private ColorRes() {
    }
}
