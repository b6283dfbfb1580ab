package strings;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftStringIds {
    public static final int priceUnitForType0 = R.string.priceUnitForType0;

    private GiftStringIds() {
    }
}
