package uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class UiKitColors {
    public static final int defaultColor = R.color.defaultColor;

    private UiKitColors() {
    }
}
