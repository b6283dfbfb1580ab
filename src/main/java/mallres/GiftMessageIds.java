package mallres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftMessageIds {
    public static final int GIFT_MESSAGE_BUY_EXCEPTION = R.string.GIFT_MESSAGE_BUY_EXCEPTION;
    public static final int GIFT_MESSAGE_BUY_FAILED = R.string.GIFT_MESSAGE_BUY_FAILED;
    public static final int GIFT_MESSAGE_BUY_SUCCESS = R.string.GIFT_MESSAGE_BUY_SUCCESS;
    public static final int GIFT_MESSAGE_DRESS_UP = R.string.GIFT_MESSAGE_DRESS_UP;
    public static final int GIFT_MESSAGE_TAKE_OFF_FAIL = R.string.GIFT_MESSAGE_TAKE_OFF_FAIL;
    public static final int GIFT_MESSAGE_TAKE_OFF_SUCCESS = R.string.GIFT_MESSAGE_TAKE_OFF_SUCCESS;

    private GiftMessageIds() {
    }
}
