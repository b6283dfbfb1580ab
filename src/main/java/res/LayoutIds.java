/*
 * Holds layout ids only, each from R.layout, as static int constants that callers pass to
 * inflation. The list mixes naming styles but stays in ASCII order. A layout id names a whole
 * layout file, so it cannot stand in for a view id when looking up a view.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    /**
     * The all-uppercase name puts this first in ASCII order. It reads R.layout like every other
     * field here.
     */
    public static final int ACTIVITYIDS_LAYOUT_MEMBER_WALLET_WALLET_SETTING_FRAGMENT_ITEM_MODE = R.layout.ACTIVITYIDS_LAYOUT_MEMBER_WALLET_WALLET_SETTING_FRAGMENT_ITEM_MODE;
    public static final int closeFriendBottomTip = R.layout.closeFriendBottomTip;
    public static final int closeFriendItem = R.layout.closeFriendItem;
    public static final int dialog_gift_level_tab = R.layout.dialog_gift_level_tab;
    public static final int dialog_layout_wealth_level = R.layout.dialog_layout_wealth_level;
    public static final int dialog_lucky_lotto_reward = R.layout.dialog_lucky_lotto_reward;
    public static final int dialog_recommend_friend_to_other = R.layout.dialog_recommend_friend_to_other;
    public static final int followFriendItem = R.layout.followFriendItem;
    /**
     * This field's name differs from its R name: the value is R.layout.moment_fragment_maybe_know,
     * so search for that name when tracing where the layout is defined.
     */
    public static final int fragmentMaybeKnow = R.layout.moment_fragment_maybe_know;
    public static final int fragment_charm = R.layout.fragment_charm;
    public static final int giftPanelTopItemMember = R.layout.giftPanelTopItemMember;
    public static final int gift_avatar_popup_menu = R.layout.gift_avatar_popup_menu;
    /**
     * gift_item_view and its _cp_blind, _piece_packet and _ruck variants are four separate
     * layouts. Inflating one yields none of the views that the others declare.
     */
    public static final int gift_item_view = R.layout.gift_item_view;
    public static final int gift_item_view_cp_blind = R.layout.gift_item_view_cp_blind;
    public static final int gift_item_view_piece_packet = R.layout.gift_item_view_piece_packet;
    public static final int gift_item_view_ruck = R.layout.gift_item_view_ruck;
    public static final int gift_send_num_menu_item = R.layout.gift_send_num_menu_item;
    public static final int gridItem = R.layout.gridItem;
    public static final int itemCloseFriend = R.layout.itemCloseFriend;
    public static final int itemCommonFriend = R.layout.itemCommonFriend;
    public static final int itemSkillReleaseCount = R.layout.itemSkillReleaseCount;
    public static final int item_share_friend = R.layout.item_share_friend;
    public static final int member_wallet_item_crash_history = R.layout.member_wallet_item_crash_history;
    public static final int member_wallet_item_exchange = R.layout.member_wallet_item_exchange;
    public static final int member_wallet_item_exchange_record = R.layout.member_wallet_item_exchange_record;
    public static final int member_wallet_item_income = R.layout.member_wallet_item_income;
    public static final int momentButton = R.layout.momentButton;
    public static final int noMoreItem = R.layout.noMoreItem;
    public static final int pictureSheet = R.layout.pictureSheet;
    public static final int roomPanelLayout = R.layout.roomPanelLayout;
    public static final int selectedItem = R.layout.selectedItem;
    public static final int topEnterItem = R.layout.topEnterItem;
    public static final int viewDiscoverMoment = R.layout.viewDiscoverMoment;

    /**
     * Private and empty, so the class serves only as a namespace for its layout constants.
     */
    private LayoutIds() {
    }
}
