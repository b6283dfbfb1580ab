package strings;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GameExitStrings {
    public static final int exitGameCancel = R.string.exitGameCancel;
    public static final int exitGameConfirm = R.string.exitGameConfirm;
    public static final int exitGameTitle = R.string.exitGameTitle;

    private GameExitStrings() {
    }
}
