package giftres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RoseStringRes {
    public static final int spend_roses_tip = R.string.spend_roses_tip;

    private RoseStringRes() {
    }
}
