/*
 * Binds string ids for a caravan game screen, for copying and sharing a link or code, and for save
 * results, each to the R string of the same name. The values are read once when the class
 * initializes.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes2 {
    /**
     * The three camel names are independent resources whose numbering exists only in the field
     * names. Any lookup by index must be written by the caller.
     */
    public static final int camelName1 = R.string.camelName1;
    public static final int camelName2 = R.string.camelName2;
    public static final int camelName3 = R.string.camelName3;
    public static final int caravanClaim = R.string.caravanClaim;
    public static final int caravanClaimed = R.string.caravanClaimed;
    public static final int clipboardLabel = R.string.clipboardLabel;
    public static final int copyLink = R.string.copyLink;
    public static final int copySuccess = R.string.copySuccess;
    public static final int defaultShareText = R.string.defaultShareText;
    public static final int emptyNicknameTip = R.string.emptyNicknameTip;
    public static final int game_caravan_enter_info = R.string.game_caravan_enter_info;
    public static final int giftToTarget = R.string.giftToTarget;
    public static final int rewardFormat = R.string.rewardFormat;
    public static final int saveFailed = R.string.saveFailed;
    public static final int saveSuccess = R.string.saveSuccess;
    public static final int saveSuccessTip = R.string.saveSuccessTip;
    public static final int shareCodeFormat = R.string.shareCodeFormat;
    public static final int shareCodeLabel = R.string.shareCodeLabel;

    private StringRes2() {
    }
}
