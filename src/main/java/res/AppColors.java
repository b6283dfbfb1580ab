package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppColors {
    public static final int TAB_SELECTED_TEXT = R.color.TAB_SELECTED_TEXT;
    public static final int TAB_UNSELECTED_TEXT = R.color.TAB_UNSELECTED_TEXT;

    private AppColors() {
    }
}
