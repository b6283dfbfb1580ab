package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimIds {
    public static final int enter = R.anim.enter;
    public static final int enterAnim = R.anim.enterAnim;
    public static final int exit = R.anim.exit;
    public static final int exitAnim = R.anim.exitAnim;

    private AnimIds() {
    }
}
