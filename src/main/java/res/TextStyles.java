package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class TextStyles {
    public static final int TAB_PRICE = R.style.TAB_PRICE;

    private TextStyles() {
    }
}
