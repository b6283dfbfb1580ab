package resources;

import com.cydanix.R;

/**
 * Resource ids read by name (the picker dialog's background). Each field points at the resource of
 * the same name in R.
 */
public final class DialogTheme {
    public static final int dialogBackground = R.drawable.dialogBackground;

    private DialogTheme() {
    }
}
