package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ColorIds {
    public static final int DEFAULT_BG = R.color.DEFAULT_BG;
    public static final int statusBar = R.color.statusBar;
    public static final int toolbar = R.color.toolbar;
    public static final int toolbarWidget = R.color.toolbarWidget;

    private ColorIds() {
    }
}
