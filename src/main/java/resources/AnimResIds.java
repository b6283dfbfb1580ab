package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimResIds {
    public static final int slide_in = R.anim.slide_in;
    public static final int slide_out_left = R.anim.slide_out_left;
    public static final int slide_out_right = R.anim.slide_out_right;
    public static final int slide_out_top = R.anim.slide_out_top;

    private AnimResIds() {
    }
}
