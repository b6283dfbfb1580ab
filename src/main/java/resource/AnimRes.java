package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimRes {
    public static final int bottom_out = R.anim.bottom_out;
    public static final int top_in = R.anim.top_in;

    private AnimRes() {
    }
}
