package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutRes {
    public static final int item_rv_recent_visitors = R.layout.item_rv_recent_visitors;

    private LayoutRes() {
    }
}
