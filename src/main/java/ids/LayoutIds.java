package ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    public static final int item_room_list_cp = R.layout.item_room_list_cp;
    public static final int item_room_list_game = R.layout.item_room_list_game;
    public static final int item_room_list_league = R.layout.item_room_list_league;
    public static final int item_view_create_game_item = R.layout.item_view_create_game_item;
    public static final int item_view_create_game_title = R.layout.item_view_create_game_title;

    private LayoutIds() {
    }
}
