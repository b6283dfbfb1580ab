package strings;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftNumStrings {
    public static final int DEFAULT_NUM_LABEL = R.string.DEFAULT_NUM_LABEL;

    private GiftNumStrings() {
    }
}
