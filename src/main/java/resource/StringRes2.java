package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes2 {
    public static final int copyLinkLabel = R.string.copyLinkLabel;
    public static final int copySuccess = R.string.copySuccess;
    public static final int saveFailed = R.string.saveFailed;
    public static final int saveSuccess = R.string.saveSuccess;

    private StringRes2() {
    }
}
