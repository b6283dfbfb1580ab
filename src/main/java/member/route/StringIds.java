/*
 * Holds string resource ids as public int constants taken from R.string. Every field shares its
 * resource's name except menu_blacklist, which reads delete_from_pull_black, so a search of the
 * string resources by that field's name finds nothing. The values are ids of the current build:
 * resolve them to text where they are used, and do not store them across builds. Renaming or
 * deleting a string resource makes its line here fail to compile.
 */
package member.route;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    public static final int B = R.string.B;
    public static final int H = R.string.H;
    public static final int applyFollowConfirm = R.string.applyFollowConfirm;
    public static final int applyFollowTitle = R.string.applyFollowTitle;
    public static final int blockConfirm = R.string.blockConfirm;
    public static final int blockFollowedTitle = R.string.blockFollowedTitle;
    public static final int blockRelationTitle = R.string.blockRelationTitle;
    public static final int blockTitle = R.string.blockTitle;
    public static final int breakupFeeHint = R.string.breakupFeeHint;
    public static final int breakupFeePay = R.string.breakupFeePay;
    public static final int breakupFeeTitle = R.string.breakupFeeTitle;
    public static final int breakupHintContent = R.string.breakupHintContent;
    public static final int breakupHintTitle = R.string.breakupHintTitle;
    public static final int breakupWithoutFee = R.string.breakupWithoutFee;
    public static final int buyConfirmFormat = R.string.buyConfirmFormat;
    public static final int buyVipLimitSuccessContent = R.string.buyVipLimitSuccessContent;
    public static final int buyVipLimitSuccessTitle = R.string.buyVipLimitSuccessTitle;
    /**
     * cancel, dismiss, hint_confirm and hint_title are four separate resources. Swapping one for
     * another still compiles but shows different text, with no error at build or run time.
     */
    public static final int cancel = R.string.cancel;
    public static final int collectOrBuy = R.string.collectOrBuy;
    /**
     * These three core_common_str_vip_ fields keep the snake_case names of their resources, unlike
     * most fields here, so a camelCase search misses them.
     */
    public static final int core_common_str_vip_opened = R.string.core_common_str_vip_opened;
    public static final int core_common_str_vip_opened_tips_c12 = R.string.core_common_str_vip_opened_tips_c12;
    public static final int core_common_str_vip_unlocked_tips = R.string.core_common_str_vip_unlocked_tips;
    /**
     * dayUnit and days are distinct strings, so rewording one leaves the other unchanged.
     */
    public static final int dayUnit = R.string.dayUnit;
    public static final int days = R.string.days;
    public static final int defaultRelationLabel = R.string.defaultRelationLabel;
    public static final int dismiss = R.string.dismiss;
    public static final int familyRoleDefault = R.string.familyRoleDefault;
    public static final int followTargetEmpty = R.string.followTargetEmpty;
    public static final int gift_piglet = R.string.gift_piglet;
    public static final int gift_rose = R.string.gift_rose;
    public static final int hint_confirm = R.string.hint_confirm;
    public static final int hint_title = R.string.hint_title;
    /**
     * intimacyRelation2 through intimacyRelation4, together with intimacyRelationLabel, are four
     * separate resources, and each must be edited on its own.
     */
    public static final int intimacyRelation2 = R.string.intimacyRelation2;
    public static final int intimacyRelation3 = R.string.intimacyRelation3;
    public static final int intimacyRelation4 = R.string.intimacyRelation4;
    public static final int intimacyRelationLabel = R.string.intimacyRelationLabel;
    public static final int inviteFamilySuccess = R.string.inviteFamilySuccess;
    /** The profile menu's unblock item, as MenuItemClickHandler reads it: the label the menu shows. */
    public static final int menu_blacklist = R.string.delete_from_pull_black;
    public static final int menu_block = R.string.menu_block;
    public static final int menu_breakup = R.string.menu_breakup;
    public static final int menu_family = R.string.menu_family;
    public static final int menu_follow = R.string.menu_follow;
    public static final int menu_report = R.string.menu_report;
    public static final int menu_unfriend = R.string.menu_unfriend;
    public static final int publishText = R.string.publishText;
    /**
     * relationCancelled and relationCancelledWithGift are two resources. Nothing here chooses
     * between them, so the caller has to pick the right one.
     */
    public static final int relationCancelled = R.string.relationCancelled;
    public static final int relationCancelledWithGift = R.string.relationCancelledWithGift;
    public static final int unblockTitle = R.string.unblockTitle;
    public static final int unfriendConfirm = R.string.unfriendConfirm;
    public static final int unfriendContent = R.string.unfriendContent;
    public static final int unfriendTitle = R.string.unfriendTitle;
    public static final int vipDownFormat = R.string.vipDownFormat;
    public static final int vipInfoSubtitle = R.string.vipInfoSubtitle;
    public static final int vipLevelLabel = R.string.vipLevelLabel;
    public static final int vipNoteText = R.string.vipNoteText;
    /**
     * vipOnceConsumeCn, vipOnceConsumeNormal and vipOnceConsumeVip0 are three separate strings, so
     * a wording change made to one is not carried over to the other two.
     */
    public static final int vipOnceConsumeCn = R.string.vipOnceConsumeCn;
    public static final int vipOnceConsumeNormal = R.string.vipOnceConsumeNormal;
    public static final int vipOnceConsumeVip0 = R.string.vipOnceConsumeVip0;
    public static final int vipPowerUp = R.string.vipPowerUp;
    public static final int vipRightsFormat = R.string.vipRightsFormat;
    public static final int vipUpgradeFormat = R.string.vipUpgradeFormat;
    public static final int youngModeToast = R.string.youngModeToast;

    private StringIds() {
    }
}
