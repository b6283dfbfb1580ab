package strings;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class CommonStrings {
    public static final int join_family_request = R.string.join_family_request;

    private CommonStrings() {
    }
}
