package giftres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftIds {
    public static final int GIFT_SPEND_ROSES_TIP = R.string.GIFT_SPEND_ROSES_TIP;
    public static final int GIFT_SPEND_ROSES_TIP_WITH_COUNT = R.string.GIFT_SPEND_ROSES_TIP_WITH_COUNT;

    private GiftIds() {
    }
}
