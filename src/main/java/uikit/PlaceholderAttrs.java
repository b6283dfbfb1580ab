package uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class PlaceholderAttrs {
    public static final int placeholderEmptyIcon = R.attr.placeholderEmptyIcon;
    public static final int placeholderErrorIcon = R.attr.placeholderErrorIcon;
    public static final int placeholderNoPermissionIcon = R.attr.placeholderNoPermissionIcon;

    private PlaceholderAttrs() {
    }
}
