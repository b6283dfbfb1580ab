package app.res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutRes {
    public static final int item_edit_common = R.layout.item_edit_common;

    private LayoutRes() {
    }
}
