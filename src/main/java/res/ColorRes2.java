package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ColorRes2 {
    public static final int placeholder = R.color.placeholder;
    public static final int placeholderColor = R.color.placeholderColor;

    private ColorRes2() {
    }
}
