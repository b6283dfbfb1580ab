package common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Strings {
    public static final int emptyDescription = R.string.emptyDescription;
    public static final int emptyTitle = R.string.emptyTitle;
    public static final int loadFailedText = R.string.loadFailedText;
    public static final int memberEmptyTitle = R.string.memberEmptyTitle;
    public static final int networkErrorText = R.string.networkErrorText;
    public static final int serverErrorText = R.string.serverErrorText;

    private Strings() {
    }
}
