package skillresource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Strings {
    public static final int countdown = R.string.countdown;

    private Strings() {
    }
}
