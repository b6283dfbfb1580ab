/*
 * Holds drawable ids as static int constants. Each field is set from its R.drawable field when the
 * class is initialized; if that R field is itself a compile-time constant, javac copies the value
 * into each caller instead. Callers read the fields directly, and there is no lookup method,
 * mutable state or required order of calls. Every field here reads R.drawable, so each value fits
 * only APIs that take a drawable id, and the plain int type does not enforce that.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes2 {
    /**
     * Names run in ASCII order, so the all-uppercase ARROW comes first. Further down, bgMale comes
     * before bg_gift_… because uppercase letters sort below '_' and '_' sorts below lowercase.
     * Keep that order when adding a field.
     */
    public static final int ARROW = R.drawable.ARROW;
    public static final int avatarPlaceholder = R.drawable.avatarPlaceholder;
    public static final int battleListBackground = R.drawable.battleListBackground;
    public static final int battleListIcon = R.drawable.battleListIcon;
    public static final int bgDecrease = R.drawable.bgDecrease;
    public static final int bgFemale = R.drawable.bgFemale;
    public static final int bgIncrease = R.drawable.bgIncrease;
    public static final int bgMale = R.drawable.bgMale;
    public static final int bg_gift_blind_box_banner = R.drawable.bg_gift_blind_box_banner;
    public static final int bg_gift_blind_box_coin_banner = R.drawable.bg_gift_blind_box_coin_banner;
    public static final int bg_gift_blind_box_full_banner = R.drawable.bg_gift_blind_box_full_banner;
    public static final int bg_gift_cp_box_banner = R.drawable.bg_gift_cp_box_banner;
    public static final int bg_gift_semi_cp_box_banner = R.drawable.bg_gift_semi_cp_box_banner;
    /**
     * camelIcon1 to camelIcon3 are three independent ids, and nothing here gives them consecutive
     * values. Code that picks one by number needs an explicit mapping to these fields rather than
     * arithmetic on camelIcon1.
     */
    public static final int camelIcon1 = R.drawable.camelIcon1;
    public static final int camelIcon2 = R.drawable.camelIcon2;
    public static final int camelIcon3 = R.drawable.camelIcon3;
    public static final int caravanBtnClaim = R.drawable.caravanBtnClaim;
    public static final int caravanBtnDisabled = R.drawable.caravanBtnDisabled;
    public static final int caravanDefenseFailedBg = R.drawable.caravanDefenseFailedBg;
    public static final int caravanDefenseFailedTitle = R.drawable.caravanDefenseFailedTitle;
    public static final int caravanEnergyIcon = R.drawable.caravanEnergyIcon;
    public static final int caravanEnergyItemBg = R.drawable.caravanEnergyItemBg;
    public static final int caravanMoreEnergyBg = R.drawable.caravanMoreEnergyBg;
    public static final int caravanMoreEnergyTitle = R.drawable.caravanMoreEnergyTitle;
    public static final int defaultAvatar = R.drawable.defaultAvatar;
    public static final int defaultGiftIcon = R.drawable.defaultGiftIcon;
    public static final int gift_icon_placeholder = R.drawable.gift_icon_placeholder;
    public static final int gift_item_background = R.drawable.gift_item_background;
    public static final int ic_tribe_icon_1 = R.drawable.ic_tribe_icon_1;
    public static final int ic_tribe_icon_2 = R.drawable.ic_tribe_icon_2;
    public static final int iconDecrease = R.drawable.iconDecrease;
    public static final int iconFemale = R.drawable.iconFemale;
    public static final int iconIncrease = R.drawable.iconIncrease;
    public static final int iconMale = R.drawable.iconMale;
    public static final int icon_caravan_arrow = R.drawable.icon_caravan_arrow;
    public static final int lockedIcon = R.drawable.lockedIcon;
    public static final int member_avatar_placeholder = R.drawable.member_avatar_placeholder;
    public static final int member_switch_arrow_closed = R.drawable.member_switch_arrow_closed;
    public static final int member_switch_arrow_open = R.drawable.member_switch_arrow_open;
    /**
     * There are five level backgrounds, one field each. As with the camel icons, pick one by level
     * through a switch or an array built from these fields, since nothing here makes the ids
     * ordered or contiguous.
     */
    public static final int roseBgLevel1 = R.drawable.roseBgLevel1;
    public static final int roseBgLevel2 = R.drawable.roseBgLevel2;
    public static final int roseBgLevel3 = R.drawable.roseBgLevel3;
    public static final int roseBgLevel4 = R.drawable.roseBgLevel4;
    public static final int roseBgLevel5 = R.drawable.roseBgLevel5;
    public static final int sidebarBackground = R.drawable.sidebarBackground;
    public static final int single_right_193 = R.drawable.single_right_193;
    public static final int sortAsc = R.drawable.sortAsc;
    public static final int sortDefault = R.drawable.sortDefault;
    public static final int sortDesc = R.drawable.sortDesc;
    public static final int tagHighlightBg = R.drawable.tagHighlightBg;
    public static final int tagNormalBg = R.drawable.tagNormalBg;
    public static final int unlockedIcon = R.drawable.unlockedIcon;
    public static final int wealthClassDefaultBg = R.drawable.wealthClassDefaultBg;
    public static final int wealthLevelBg = R.drawable.wealthLevelBg;
    public static final int y_55ff6b92_336 = R.drawable.y_55ff6b92_336;
    public static final int y_5c419a_336 = R.drawable.y_5c419a_336;
    public static final int zalvonor_avatar_bg = R.drawable.zalvonor_avatar_bg;

    /**
     * Private and empty, so no instance can be made outside the class and it exists only to hold
     * its static fields.
     */
    private DrawableRes2() {
    }
}
