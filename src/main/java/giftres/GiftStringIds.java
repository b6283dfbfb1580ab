/*
 * Holds string resource ids for the gift panels, each copied once from the R.string field of the
 * same name when the class loads. The fields are plain ints, so the text itself still has to be
 * resolved through a Context. The private constructor keeps the class from being instantiated.
 */
package giftres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftStringIds {
    /**
     * Field names must match their R.string names exactly, since each one is written as R.string
     * followed by its own name.
     */
    public static final int blindBoxTag = R.string.blindBoxTag;
    public static final int cpBlindBoxHint = R.string.cpBlindBoxHint;
    public static final int cpUnavailableHint = R.string.cpUnavailableHint;
    public static final int cpUserMissingHint = R.string.cpUserMissingHint;
    public static final int hint_dialog_content = R.string.hint_dialog_content;
    public static final int hint_dialog_title = R.string.hint_dialog_title;
    /**
     * intimacyPrefix and intimacyUnit are separate ids, so any text that combines them is
     * assembled by the code that reads them.
     */
    public static final int intimacyPrefix = R.string.intimacyPrefix;
    public static final int intimacyUnit = R.string.intimacyUnit;
    public static final int luckyGiftDefaultDesc = R.string.luckyGiftDefaultDesc;
    /**
     * The luckyLotto entries form the largest group and keep together through the alphabetical
     * ordering.
     */
    public static final int luckyLottoGiftNameFormat = R.string.luckyLottoGiftNameFormat;
    public static final int luckyLottoGuideButton = R.string.luckyLottoGuideButton;
    public static final int luckyLottoGuideCoinText = R.string.luckyLottoGuideCoinText;
    public static final int luckyLottoGuideDateRange = R.string.luckyLottoGuideDateRange;
    public static final int luckyLottoGuideTitle = R.string.luckyLottoGuideTitle;
    public static final int luckyLottoRewardButton = R.string.luckyLottoRewardButton;
    public static final int luckyLottoRewardDesc = R.string.luckyLottoRewardDesc;
    public static final int luckyLottoRewardTitle = R.string.luckyLottoRewardTitle;
    public static final int luckyLottoTag = R.string.luckyLottoTag;
    public static final int memberEmptyHint = R.string.memberEmptyHint;
    public static final int onlyForIntimate = R.string.onlyForIntimate;
    public static final int openCpRoom = R.string.openCpRoom;
    /**
     * There are two price-unit ids, one named for cost type 1 and one named as the default.
     */
    public static final int priceUnitCostType1 = R.string.priceUnitCostType1;
    public static final int priceUnitDefault = R.string.priceUnitDefault;
    public static final int vipPrefix = R.string.vipPrefix;
    public static final int wealthProgressFormat = R.string.wealthProgressFormat;
    /**
     * Names ending in Format point at resources intended as format strings.
     */
    public static final int wearTimeFormat = R.string.wearTimeFormat;
    public static final int zalvonorStatusText = R.string.zalvonorStatusText;

    /**
     * The constructor is private, so the class holds only static constants.
     */
    private GiftStringIds() {
    }
}
