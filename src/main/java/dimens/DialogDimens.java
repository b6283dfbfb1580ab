package dimens;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DialogDimens {
    public static final int dialogWidth = R.dimen.dialogWidth;

    private DialogDimens() {
    }
}
