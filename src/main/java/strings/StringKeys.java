package strings;

import com.cydanix.R;

/**
 * String resource ids read by name (room ext defaults, the relation dialog, the young-mode tip).
 */
public final class StringKeys {
    public static final int DEFAULT_NAMEPLATES = R.string.default_nameplates;
    public static final int relationDialogTitle = R.string.relationDialogTitle;
    public static final int relationDialogMessage = R.string.relationDialogMessage;
    public static final int relationDialogConfirm = R.string.relationDialogConfirm;
    public static final int relationDialogCancel = R.string.relationDialogCancel;
    public static final int youngModeTip = R.string.youngModeTip;

    private StringKeys() {
    }
}
