package ids;

import com.cydanix.R;

/**
 * Resource ids read by name.
 */
public final class LayoutRes {
    /** The container a page puts its child page in (the moment page's comment page). */
    public static final int layout_id = R.id.fragment_container;

    private LayoutRes() {
    }
}
