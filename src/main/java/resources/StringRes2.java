package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes2 {
    public static final int ageUnit = R.string.ageUnit;
    public static final int pickerNotSelect = R.string.pickerNotSelect;

    private StringRes2() {
    }
}
