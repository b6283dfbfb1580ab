package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    public static final int cancel = R.string.cancel;

    private StringIds() {
    }
}
