package app.core;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class IdRes2 {
    public static final int combo_container = R.id.combo_container;
    public static final int combo_number = R.id.combo_number;
    public static final int fragmentContainer = R.id.fragmentContainer;

    private IdRes2() {
    }
}
