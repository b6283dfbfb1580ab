package app.res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes2 {
    public static final int file_missing_tip = R.string.file_missing_tip;

    private StringRes2() {
    }
}
