package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MallDrawables {
    public static final int BACK_ICON = R.drawable.BACK_ICON;

    private MallDrawables() {
    }
}
