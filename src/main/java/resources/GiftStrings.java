package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftStrings {
    public static final int mountUnavailable = R.string.mountUnavailable;
    public static final int purchaseFailed = R.string.purchaseFailed;
    public static final int purchasePending = R.string.purchasePending;
    public static final int purchaseSuccess = R.string.purchaseSuccess;

    private GiftStrings() {
    }
}
