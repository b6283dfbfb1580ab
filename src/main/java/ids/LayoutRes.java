package ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutRes {
    public static final int layout_id = R.layout.layout_id;

    private LayoutRes() {
    }
}
