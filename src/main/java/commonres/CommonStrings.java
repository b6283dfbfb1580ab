package commonres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class CommonStrings {
    public static final int day_suffix = R.string.day_suffix;

    private CommonStrings() {
    }
}
