package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Layouts {
    public static final int fragment_game_mesh_h5 = R.layout.fragment_game_mesh_h5;
    public static final int itemFriendRecommend = R.layout.itemFriendRecommend;
    public static final int item_family_mall_gift = R.layout.item_family_mall_gift;
    public static final int item_skill_boss_rp_rain_rank = R.layout.item_skill_boss_rp_rain_rank;
    public static final int item_view_mesh_game_football_effect = R.layout.item_view_mesh_game_football_effect;
    public static final int view_mesh_game_football_ctl = R.layout.view_mesh_game_football_ctl;

    private Layouts() {
    }
}
