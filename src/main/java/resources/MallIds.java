package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MallIds {
    /** The title of the dress-up tab item (MallLayouts.TAB_ITEM = layout tab_item). */
    public static final int TAB_TITLE = R.id.tabTitle;

    private MallIds() {
    }
}
