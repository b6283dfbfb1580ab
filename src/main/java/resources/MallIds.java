package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MallIds {
    public static final int TAB_TITLE = R.id.TAB_TITLE;

    private MallIds() {
    }
}
