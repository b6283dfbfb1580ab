package app.gift6;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class EffectView2 {
    public static final int giftSentTextRes = R.string.send_success;

    private EffectView2() {
    }
}
