package uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FragmentContainer {
    public static final int placeholderMinWidth = R.dimen.placeholderMinWidth;
    public static final int placeholderMinHeight = R.dimen.placeholderMinHeight;
    public static final int placeholderMinHeightWithButton = R.dimen.placeholderMinHeightWithButton;
    public static final int defaultTextSize = R.dimen.defaultTextSize;

    private FragmentContainer() {
    }
}
