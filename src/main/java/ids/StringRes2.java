package ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes2 {
    public static final int actionTip = R.string.actionTip;
    public static final int commentHint = R.string.commentHint;

    private StringRes2() {
    }
}
