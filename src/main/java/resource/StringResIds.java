package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringResIds {
    public static final int discountFormat = R.string.discountFormat;

    private StringResIds() {
    }
}
