package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimRes {
    public static final int closeEnter = R.anim.closeEnter;
    public static final int closeExit = R.anim.closeExit;

    private AnimRes() {
    }
}
