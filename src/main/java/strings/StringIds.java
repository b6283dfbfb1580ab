/*
 * Gives a set of string resources a static int field each, holding the R.string id of the same
 * name, with names in text order and capitals first. The class shares its simple name StringIds
 * with the class in rtc.log, so code that uses both must qualify one of them.
 */
package strings;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    /**
     * The upper-case LIVE_BGM names come before amountInvalid because capitals sort ahead of
     * lower-case letters in that order.
     */
    public static final int LIVE_BGM_ADD_BG_MUSIC_TAB_LOCAL = R.string.LIVE_BGM_ADD_BG_MUSIC_TAB_LOCAL;
    public static final int LIVE_BGM_ADD_BG_MUSIC_TAB_ONLINE = R.string.LIVE_BGM_ADD_BG_MUSIC_TAB_ONLINE;
    public static final int amountInvalid = R.string.amountInvalid;
    public static final int amountTooLarge = R.string.amountTooLarge;
    public static final int balanceLabel = R.string.balanceLabel;
    public static final int balanceNotEnough = R.string.balanceNotEnough;
    public static final int billDetailTitle = R.string.billDetailTitle;
    public static final int bindConfirmContent = R.string.bindConfirmContent;
    public static final int bindConfirmTitle = R.string.bindConfirmTitle;
    public static final int bindPaypalTitle = R.string.bindPaypalTitle;
    public static final int bindSuccessTip = R.string.bindSuccessTip;
    public static final int breakupContent = R.string.breakupContent;
    public static final int breakupHint = R.string.breakupHint;
    public static final int breakupTitle = R.string.breakupTitle;
    /**
     * cancel holds the same id as cancel in resources2.StringResIds, as both read R.string.cancel;
     * cancelText is a different resource with its own id.
     */
    public static final int cancel = R.string.cancel;
    public static final int cancelText = R.string.cancelText;
    public static final int certifiedAnchorSignTitle = R.string.certifiedAnchorSignTitle;
    /**
     * Likewise confirm matches resources2.StringResIds.confirm, while confirmText reads a separate
     * resource.
     */
    public static final int confirm = R.string.confirm;
    public static final int confirmText = R.string.confirmText;
    public static final int emptyAccountTip = R.string.emptyAccountTip;
    public static final int exchangeConfirmHint = R.string.exchangeConfirmHint;
    public static final int exchangeSuccess = R.string.exchangeSuccess;
    public static final int exchangeTitle = R.string.exchangeTitle;
    /**
     * intimacyLevel2 to intimacyLevel4 read resources apart from intimacyRelation2 to
     * intimacyRelation4 in RelationStringIds; the numbers begin at 2 here as well.
     */
    public static final int intimacyLevel2 = R.string.intimacyLevel2;
    public static final int intimacyLevel3 = R.string.intimacyLevel3;
    public static final int intimacyLevel4 = R.string.intimacyLevel4;
    public static final int intimacyTypeFormat = R.string.intimacyTypeFormat;
    public static final int pigletGiftName = R.string.pigletGiftName;
    public static final int privacyTitle = R.string.privacyTitle;
    public static final int roseGiftName = R.string.roseGiftName;
    public static final int unbindSuccess = R.string.unbindSuccess;
    public static final int unfollow = R.string.unfollow;
    public static final int unfollowHintCancel = R.string.unfollowHintCancel;
    public static final int unfollowHintConfirm = R.string.unfollowHintConfirm;
    public static final int unfollowHintContent = R.string.unfollowHintContent;
    public static final int unfollowHintTitle = R.string.unfollowHintTitle;
    public static final int unfriendAction = R.string.unfriendAction;
    public static final int unfriendConfirmHint = R.string.unfriendConfirmHint;
    public static final int unfriendConfirmTitle = R.string.unfriendConfirmTitle;
    public static final int unfriendHint = R.string.unfriendHint;
    public static final int unfriendTitle = R.string.unfriendTitle;
    public static final int youngUserTip = R.string.youngUserTip;

    /**
     * The private constructor keeps the class from being instantiated; callers read only the
     * fields.
     */
    private StringIds() {
    }
}
