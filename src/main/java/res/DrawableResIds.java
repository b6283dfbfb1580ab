package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableResIds {
    public static final int msg_liveroom_gradient_bg = R.drawable.msg_liveroom_gradient_bg;

    private DrawableResIds() {
    }
}
