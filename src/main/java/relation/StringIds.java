package relation;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    public static final int playmateTitle = R.string.playmateTitle;

    private StringIds() {
    }
}
