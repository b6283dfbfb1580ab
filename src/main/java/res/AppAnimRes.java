package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppAnimRes {
    public static final int enter_from_right = R.anim.enter_from_right;
    public static final int exit_to_right = R.anim.exit_to_right;

    private AppAnimRes() {
    }
}
