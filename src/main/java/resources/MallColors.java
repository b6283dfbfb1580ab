package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MallColors {
    public static final int TITLE_BAR_BACKGROUND = R.color.TITLE_BAR_BACKGROUND;

    private MallColors() {
    }
}
