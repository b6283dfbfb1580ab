package strings;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ResourceStrings {
    public static final int WAITING_START_FORMAT = R.string.WAITING_START_FORMAT;

    private ResourceStrings() {
    }
}
