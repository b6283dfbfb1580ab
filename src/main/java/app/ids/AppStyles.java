package app.ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppStyles {
    public static final int dialogTheme = R.style.dialogTheme;

    private AppStyles() {
    }
}
