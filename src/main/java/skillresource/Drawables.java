package skillresource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Drawables {
    public static final int iconFemale = R.drawable.iconFemale;
    public static final int iconMale = R.drawable.iconMale;

    private Drawables() {
    }
}
