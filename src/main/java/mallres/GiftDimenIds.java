package mallres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftDimenIds {
    public static final int horizontalPadding = R.dimen.horizontalPadding;

    private GiftDimenIds() {
    }
}
