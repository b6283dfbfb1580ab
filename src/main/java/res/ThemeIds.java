package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ThemeIds {
    public static final int pictureSheetDialog = R.style.pictureSheetDialog;

    private ThemeIds() {
    }
}
