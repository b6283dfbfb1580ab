package resid.secondary;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes2 {
    public static final int hostToastRes = R.string.hostToastRes;

    private StringRes2() {
    }
}
