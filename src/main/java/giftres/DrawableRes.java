package giftres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes {
    public static final int coinIcon = R.drawable.coinIcon;
    public static final int luckyLottoRewardBg = R.drawable.luckyLottoRewardBg;
    public static final int luckyLottoRewardOverlay = R.drawable.luckyLottoRewardOverlay;

    private DrawableRes() {
    }
}
