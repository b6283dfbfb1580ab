package msgapi;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ColorRes {
    public static final int link_color = R.color.link_color;

    private ColorRes() {
    }
}
