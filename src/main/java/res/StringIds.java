/*
 * Collects string ids for unrelated screens, each copied from the R string field of the same name
 * when the class loads. The private constructor leaves the class as a namespace for constants
 * only. Fields with Format, Prefix or Suffix in their names are still just ids, and any text
 * filled into them comes from the caller.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    public static final int actionSuccessText = R.string.actionSuccessText;
    public static final int agentLevelLabel = R.string.agentLevelLabel;
    public static final int avatarTab = R.string.avatarTab;
    public static final int balanceLoadFailed = R.string.balanceLoadFailed;
    /**
     * balance_unit, coin_unit and income_unit are three separate resources, so changing one unit
     * label leaves the other two untouched.
     */
    public static final int balance_unit = R.string.balance_unit;
    public static final int cash_record_diamonds = R.string.cash_record_diamonds;
    public static final int closeFriendDuration = R.string.closeFriendDuration;
    public static final int coin_unit = R.string.coin_unit;
    public static final int commonFriendTip = R.string.commonFriendTip;
    public static final int defaultSkillName = R.string.defaultSkillName;
    public static final int emptyHasFriend = R.string.emptyHasFriend;
    public static final int emptyNoFriend = R.string.emptyNoFriend;
    public static final int exchange_button_text = R.string.exchange_button_text;
    public static final int followLabel = R.string.followLabel;
    public static final int followType3Label = R.string.followType3Label;
    public static final int friendAdded = R.string.friendAdded;
    public static final int income_unit = R.string.income_unit;
    public static final int mallTitle = R.string.mallTitle;
    public static final int mineEntry = R.string.mineEntry;
    public static final int mountTab = R.string.mountTab;
    public static final int priceFormat = R.string.priceFormat;
    public static final int recommend_friend_tip = R.string.recommend_friend_tip;
    public static final int recommend_success = R.string.recommend_success;
    public static final int shieldSuccess = R.string.shieldSuccess;
    public static final int skillHitByText = R.string.skillHitByText;
    /**
     * skillHitCountPrefix and skillHitCountSuffix are two resources, so any count placed between
     * them is joined in by the code that resolves them.
     */
    public static final int skillHitCountPrefix = R.string.skillHitCountPrefix;
    public static final int skillHitCountSuffix = R.string.skillHitCountSuffix;
    public static final int skillMissText = R.string.skillMissText;
    /**
     * The four title ids are independent resources whose order exists only in the field names.
     * Code that picks one by position must map the index to the field itself.
     */
    public static final int titleFirst = R.string.titleFirst;
    public static final int titleFourth = R.string.titleFourth;
    public static final int titleSecond = R.string.titleSecond;
    public static final int titleThird = R.string.titleThird;

    private StringIds() {
    }
}
