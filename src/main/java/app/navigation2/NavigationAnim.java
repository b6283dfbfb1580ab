package app.navigation2;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class NavigationAnim {
    public static final int DEFAULT_ENTER_ANIM = R.anim.DEFAULT_ENTER_ANIM;
    public static final int DEFAULT_POP_ENTER_ANIM = R.anim.DEFAULT_POP_ENTER_ANIM;
    public static final int DEFAULT_POP_EXIT_ANIM = R.anim.DEFAULT_POP_EXIT_ANIM;

    private NavigationAnim() {
    }
}
