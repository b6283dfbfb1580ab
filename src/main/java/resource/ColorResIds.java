package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ColorResIds {
    public static final int tabTextNormal = R.color.tabTextNormal;
    public static final int tabTextSelected = R.color.tabTextSelected;

    private ColorResIds() {
    }
}
