package wn;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DiscoverResources {
    public static final int bg_game_meta_type_2_tag = R.drawable.bg_game_meta_type_2_tag;
    public static final int bg_game_meta_type_3_tag = R.drawable.bg_game_meta_type_3_tag;
    public static final int discover_bg_game_mask = R.drawable.discover_bg_game_mask;
    public static final int discover_bg_game_mask_zoom = R.drawable.discover_bg_game_mask_zoom;
    public static final int game_cover_placeholder = R.drawable.game_cover_placeholder;
    public static final int game_type_23_placeholder = R.drawable.game_type_23_placeholder;

    private DiscoverResources() {
    }
}
