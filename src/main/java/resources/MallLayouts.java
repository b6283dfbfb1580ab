package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MallLayouts {
    public static final int TAB_ITEM = R.layout.TAB_ITEM;

    private MallLayouts() {
    }
}
