package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimationRes {
    public static final int linear = R.anim.linear;
    public static final int revolveLeft = R.anim.revolveLeft;
    public static final int revolveRight = R.anim.revolveRight;

    private AnimationRes() {
    }
}
