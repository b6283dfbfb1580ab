package msgapi;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimResIds {
    public static final int audioAnimation = R.anim.audioAnimation;
    public static final int slide_in_top = R.anim.slide_in_top;
    public static final int slide_out_left = R.anim.slide_out_left;
    public static final int slide_out_right = R.anim.slide_out_right;
    public static final int slide_out_top = R.anim.slide_out_top;
    public static final int zoom_out = R.anim.zoom_out;

    private AnimResIds() {
    }
}
