package theme;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ThemeColors {
    public static final int textColor = R.color.textColor;
    public static final int themeIndex = R.color.themeIndex;

    private ThemeColors() {
    }
}
