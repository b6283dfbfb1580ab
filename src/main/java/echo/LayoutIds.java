/*
 * Collects layout resource ids under one final class, each field holding the same int value as the
 * layout of the same name in R. Nothing is computed or looked up at run time beyond reading R when
 * the class is first initialized. The class is used only through its static fields, since its
 * private constructor keeps it from being instantiated.
 */
package echo;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    /**
     * Field names are spelled exactly as in R, mixing snake_case and camelCase. Renaming a layout
     * file means renaming the R entry, so this field's initializer stops compiling until it is
     * changed to match.
     */
    public static final int echo_dialog_custom_text_hint = R.layout.echo_dialog_custom_text_hint;
    public static final int echo_fragment_blind_box = R.layout.echo_fragment_blind_box;
    public static final int echo_fragment_public_live_list = R.layout.echo_fragment_public_live_list;
    public static final int echo_item_public_live = R.layout.echo_item_public_live;
    public static final int echo_item_search_room_view = R.layout.echo_item_search_room_view;
    public static final int echo_item_search_user_view = R.layout.echo_item_search_user_view;
    public static final int echo_send_barrage_type_item = R.layout.echo_send_barrage_type_item;
    public static final int fragment_main_room_list = R.layout.fragment_main_room_list;
    /**
     * itemLeagueRoomListStyle2 and item_room_list_style2 are separate layouts, each read from its
     * own R entry. Editing one layout leaves the other as it was.
     */
    public static final int itemLeagueRoomListStyle2 = R.layout.itemLeagueRoomListStyle2;
    public static final int itemTogetherPlayTab = R.layout.itemTogetherPlayTab;
    public static final int itemTopEnter = R.layout.itemTopEnter;
    public static final int itemTtWall = R.layout.itemTtWall;
    public static final int itemTtWallTag = R.layout.itemTtWallTag;
    public static final int item_call_together = R.layout.item_call_together;
    public static final int item_country_options = R.layout.item_country_options;
    public static final int item_room_list_banner = R.layout.item_room_list_banner;
    public static final int item_room_list_preheat_activity = R.layout.item_room_list_preheat_activity;
    public static final int item_room_list_rank_banner = R.layout.item_room_list_rank_banner;
    public static final int item_room_list_style2 = R.layout.item_room_list_style2;
    /**
     * item_room_list_style3 and item_room_list_style3_v2 are also two distinct layouts. A caller
     * must pick the one it inflates by field, since nothing here chooses between them.
     */
    public static final int item_room_list_style3 = R.layout.item_room_list_style3;
    public static final int item_room_list_style3_v2 = R.layout.item_room_list_style3_v2;
    public static final int item_room_tab = R.layout.item_room_tab;
    public static final int popup_window_select_country_tip = R.layout.popup_window_select_country_tip;
    public static final int search_history_view = R.layout.search_history_view;
    public static final int search_history_view_flow_item = R.layout.search_history_view_flow_item;
    public static final int tabItem = R.layout.tabItem;
    public static final int ui_forbidden_words_dialog = R.layout.ui_forbidden_words_dialog;

    /**
     * Empty and private so the class cannot be created or subclassed; it holds only constants.
     */
    private LayoutIds() {
    }
}
