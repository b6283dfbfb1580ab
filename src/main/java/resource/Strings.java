package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Strings {
    public static final int resultTitle = R.string.resultTitle;

    private Strings() {
    }
}
