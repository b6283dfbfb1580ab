/*
 * Supplies drawable resource ids as static int constants for decorations, event backgrounds and
 * frames, gender backgrounds, flowers, hearts and dialog art. Each value is read once from
 * R.drawable when the class initializes, and callers pass it to a drawable or background setter.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes {
    public static final int avatarBackground = R.drawable.avatarBackground;
    public static final int bg_title_bar_live = R.drawable.bg_title_bar_live;
    public static final int bottomDecoration = R.drawable.bottomDecoration;
    public static final int centerDecoration = R.drawable.centerDecoration;
    public static final int defaultIcon = R.drawable.defaultIcon;
    public static final int emptyAvatar = R.drawable.emptyAvatar;
    public static final int eventBgShort = R.drawable.eventBgShort;
    public static final int eventBgTall = R.drawable.eventBgTall;
    public static final int eventFrameShort = R.drawable.eventFrameShort;
    public static final int eventFrameTall = R.drawable.eventFrameTall;
    public static final int familyLevelIcon = R.drawable.familyLevelIcon;
    public static final int favorHeartId = R.drawable.favorHeartId;
    public static final int femaleBg = R.drawable.femaleBg;
    /**
     * The fields are in text order, so flower10 and flower11 come before flower2. There is no
     * array or lookup by number here, so a caller choosing a flower by count must name the field
     * itself.
     */
    public static final int flower1 = R.drawable.flower1;
    public static final int flower10 = R.drawable.flower10;
    public static final int flower11 = R.drawable.flower11;
    public static final int flower2 = R.drawable.flower2;
    public static final int flower3 = R.drawable.flower3;
    public static final int flower4 = R.drawable.flower4;
    public static final int flower5 = R.drawable.flower5;
    public static final int flower6 = R.drawable.flower6;
    public static final int flower7 = R.drawable.flower7;
    public static final int flower8 = R.drawable.flower8;
    public static final int flower9 = R.drawable.flower9;
    /**
     * gift_icon_placeholder reads the same R entry as DrawableRes2.gift_icon_placeholder, so
     * either field gives the same id.
     */
    public static final int gift_icon_placeholder = R.drawable.gift_icon_placeholder;
    public static final int gift_item_bg = R.drawable.gift_item_bg;
    public static final int heartIdA = R.drawable.heartIdA;
    public static final int heartIdB = R.drawable.heartIdB;
    public static final int heartIdMain = R.drawable.heartIdMain;
    /**
     * ic_back and icon_back read two different R.drawable entries, so they hold two distinct ids
     * even though their names are close.
     */
    public static final int ic_back = R.drawable.ic_back;
    public static final int icon_back = R.drawable.icon_back;
    public static final int leagueBlueCover = R.drawable.leagueBlueCover;
    public static final int leagueCover = R.drawable.leagueCover;
    public static final int leftDecoration = R.drawable.leftDecoration;
    public static final int maleBg = R.drawable.maleBg;
    /**
     * Holds the same id as the placeholder fields in Dimens, DrawableIds, Drawables and
     * FragmentContainer, since each of them reads R.drawable.placeholder.
     */
    public static final int placeholder = R.drawable.placeholder;
    public static final int rewardDialogBg = R.drawable.rewardDialogBg;
    public static final int rewardDialogHeader = R.drawable.rewardDialogHeader;
    public static final int rightDecoration = R.drawable.rightDecoration;
    public static final int star = R.drawable.star;
    public static final int superCenterDecoration = R.drawable.superCenterDecoration;
    public static final int superLeftDecoration = R.drawable.superLeftDecoration;
    public static final int superRightDecoration = R.drawable.superRightDecoration;
    public static final int topDecoration = R.drawable.topDecoration;
    public static final int widget_btn_purple_big_shape_bg = R.drawable.widget_btn_purple_big_shape_bg;

    /**
     * The private constructor keeps the class a constant holder with no instances.
     */
    private DrawableRes() {
    }
}
