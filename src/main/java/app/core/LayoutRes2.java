package app.core;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutRes2 {
    public static final int gift_combo_number = R.layout.gift_combo_number;

    private LayoutRes2() {
    }
}
