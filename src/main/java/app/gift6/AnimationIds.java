package app.gift6;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimationIds {
    public static final int CIRCLE_PROGRESS = R.anim.CIRCLE_PROGRESS;
    public static final int NUMBER = R.anim.NUMBER;
    public static final int REPEAT_CLICK = R.anim.REPEAT_CLICK;

    private AnimationIds() {
    }
}
