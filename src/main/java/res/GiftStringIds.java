/*
 * Holds string ids only, each taken from R.string, as static int constants. A field holds the id
 * and not the text. The text is fetched through a resource lookup at the time of use, which picks
 * the string for the current configuration, such as the locale. Callers read the fields directly,
 * with no method, state or order of calls involved.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftStringIds {
    public static final int charmLevelLockedTip = R.string.charmLevelLockedTip;
    public static final int charm_tab_title = R.string.charm_tab_title;
    public static final int countyTabName = R.string.countyTabName;
    public static final int cpBlindTabName = R.string.cpBlindTabName;
    public static final int current_wealth_level = R.string.current_wealth_level;
    /**
     * expire_prefix and expire_suffix are separate string ids, as are the guard_remain_ and
     * pkg_gift_price_ pairs. Text assembled from a prefix and a suffix needs one lookup per part,
     * with the value placed between them by the caller.
     */
    public static final int expire_prefix = R.string.expire_prefix;
    public static final int expire_suffix = R.string.expire_suffix;
    public static final int expire_time_suffix = R.string.expire_time_suffix;
    public static final int gift_cp_box_banner_title = R.string.gift_cp_box_banner_title;
    public static final int gift_semi_cp_box_banner_title = R.string.gift_semi_cp_box_banner_title;
    public static final int guard_current_rank = R.string.guard_current_rank;
    public static final int guard_not_in_wall = R.string.guard_not_in_wall;
    public static final int guard_remain_prefix = R.string.guard_remain_prefix;
    public static final int guard_remain_suffix = R.string.guard_remain_suffix;
    public static final int hintContent = R.string.hintContent;
    public static final int hintTitle = R.string.hintTitle;
    public static final int luckyGiftRuleText = R.string.luckyGiftRuleText;
    public static final int member_blind_box_hint = R.string.member_blind_box_hint;
    public static final int ownerTag = R.string.ownerTag;
    public static final int piece_progress_prefix = R.string.piece_progress_prefix;
    public static final int pkg_gift_price_prefix = R.string.pkg_gift_price_prefix;
    public static final int pkg_gift_price_suffix = R.string.pkg_gift_price_suffix;
    /**
     * These are the only two price unit ids in this holder. A cost type other than the one in the
     * first name has no entry of its own here.
     */
    public static final int price_unit_cost_type_1 = R.string.price_unit_cost_type_1;
    public static final int price_unit_default = R.string.price_unit_default;
    public static final int rewardPermanent = R.string.rewardPermanent;
    /**
     * rewardPermanent and rewardWithDays are distinct ids, and nothing in this holder links them
     * or chooses between them.
     */
    public static final int rewardWithDays = R.string.rewardWithDays;
    public static final int selfTag = R.string.selfTag;
    public static final int trackedBannerName = R.string.trackedBannerName;
    public static final int wealthClassLocked = R.string.wealthClassLocked;
    public static final int wealthClassUnlocked = R.string.wealthClassUnlocked;
    /**
     * Like the other …Format and …_format entries, this is only the id of a format string. Its
     * placeholders are filled only when arguments are passed along with the id at lookup time.
     */
    public static final int wealthLevelFormat = R.string.wealthLevelFormat;
    public static final int wealthLevelScope = R.string.wealthLevelScope;
    public static final int wealth_tab_title = R.string.wealth_tab_title;
    public static final int zalvonor_banner_prefix = R.string.zalvonor_banner_prefix;
    public static final int zalvonor_desc_has_relation = R.string.zalvonor_desc_has_relation;
    public static final int zalvonor_desc_no_relation = R.string.zalvonor_desc_no_relation;
    public static final int zalvonor_intimacy_score = R.string.zalvonor_intimacy_score;
    public static final int zalvonor_no_relation = R.string.zalvonor_no_relation;
    public static final int zalvonor_relation_format = R.string.zalvonor_relation_format;

    /**
     * Private and empty, so the class cannot be instantiated and holds nothing but its constants.
     */
    private GiftStringIds() {
    }
}
