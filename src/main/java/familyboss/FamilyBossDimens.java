package familyboss;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FamilyBossDimens {
    public static final int dialog_width = R.dimen.dialog_width;

    private FamilyBossDimens() {
    }
}
