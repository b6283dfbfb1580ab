/*
 * Holds drawable ids for the gift code, each copied from the R.drawable field of the same name and
 * fixed when the class loads. Because every value is read straight from R, a resource rename in R
 * must be matched here or compilation fails. The private constructor keeps the class from being
 * instantiated.
 */
package giftres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes2 {
    public static final int android_default_img = R.drawable.android_default_img;
    public static final int blindBoxTagBg = R.drawable.blindBoxTagBg;
    public static final int descBg = R.drawable.descBg;
    /**
     * The dots_ entries share a prefix and stay together in the alphabetical order.
     */
    public static final int dots_heart_daf = R.drawable.dots_heart_daf;
    public static final int dots_heart_daisy = R.drawable.dots_heart_daisy;
    public static final int dots_heart_lily = R.drawable.dots_heart_lily;
    public static final int dots_high_gift_left = R.drawable.dots_high_gift_left;
    public static final int dots_high_gift_right = R.drawable.dots_high_gift_right;
    public static final int dots_svga_gift_low_bg = R.drawable.dots_svga_gift_low_bg;
    /**
     * flower_petal4 and flower_petal6 differ only by their number suffix, so each maps to its own
     * drawable.
     */
    public static final int flower_petal4 = R.drawable.flower_petal4;
    public static final int flower_petal6 = R.drawable.flower_petal6;
    public static final int heart1 = R.drawable.heart1;
    public static final int heart3 = R.drawable.heart3;
    public static final int high_price_heart = R.drawable.high_price_heart;
    /**
     * The camelCase and snake_case names are mixed in one alphabetical list, matching the names in
     * R exactly.
     */
    public static final int itemBg = R.drawable.itemBg;
    public static final int luckyLottoTagBg = R.drawable.luckyLottoTagBg;
    public static final int onlyForCpBg = R.drawable.onlyForCpBg;
    public static final int onlyForIntimateBg = R.drawable.onlyForIntimateBg;
    public static final int openCpRoomBg = R.drawable.openCpRoomBg;
    public static final int tango_icon = R.drawable.tango_icon;
    public static final int theme_cherry_blossom = R.drawable.theme_cherry_blossom;
    public static final int zalvonorStatusBg = R.drawable.zalvonorStatusBg;

    /**
     * The constructor is private and empty because the class carries only constants.
     */
    private DrawableRes2() {
    }
}
