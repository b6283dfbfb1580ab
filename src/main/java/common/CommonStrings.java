package common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class CommonStrings {
    public static final int day = R.string.day;

    private CommonStrings() {
    }
}
