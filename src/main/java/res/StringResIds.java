/*
 * Binds string ids for discount, subtitle and countdown formats, claim states and recharge tips,
 * each to the R string of the same name. The upper-case names differ only in style, not in kind,
 * since every field is a plain int.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringResIds {
    public static final int DISCOUNT_FORMAT = R.string.DISCOUNT_FORMAT;
    public static final int SUBTITLE_FORMAT = R.string.SUBTITLE_FORMAT;
    public static final int TYPE36_TIPS_FORMAT = R.string.TYPE36_TIPS_FORMAT;
    /**
     * claim and claimButtonText are separate resources, as are claimSuccess and obtained, so each
     * can be reworded without affecting the other.
     */
    public static final int claim = R.string.claim;
    public static final int claimButtonText = R.string.claimButtonText;
    public static final int claimCountdown = R.string.claimCountdown;
    public static final int claimSuccess = R.string.claimSuccess;
    public static final int countdownFormat = R.string.countdownFormat;
    public static final int fr_v2_danmaku_text = R.string.fr_v2_danmaku_text;
    public static final int fr_v2_tag_label = R.string.fr_v2_tag_label;
    public static final int obtained = R.string.obtained;
    public static final int rechargeIntro = R.string.rechargeIntro;
    public static final int titleWorth = R.string.titleWorth;
    public static final int withdrawTipFormat = R.string.withdrawTipFormat;
    public static final int worthTitleFormat = R.string.worthTitleFormat;

    private StringResIds() {
    }
}
