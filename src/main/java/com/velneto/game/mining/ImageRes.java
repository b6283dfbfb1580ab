/*
 * Gathers the layout ids of the farm game screen, its list rows, a popup and several tip views as
 * static constants read from R.layout when the class loads. The private constructor means the
 * class is used only through its fields.
 */
package com.velneto.game.mining;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ImageRes {
    public static final int fragment_farm_game_full_screen = R.layout.fragment_farm_game_full_screen;
    public static final int item_farm_task_reward = R.layout.item_farm_task_reward;
    public static final int item_reward_banner = R.layout.item_reward_banner;
    public static final int popup_farm_game_rate_detail = R.layout.popup_farm_game_rate_detail;
    public static final int view_anchor_plan_family_task_tips = R.layout.view_anchor_plan_family_task_tips;
    public static final int view_common_svga_tips = R.layout.view_common_svga_tips;
    public static final int view_farm_add_playmate_tips = R.layout.view_farm_add_playmate_tips;
    public static final int view_farm_game_billboard = R.layout.view_farm_game_billboard;
    public static final int view_farm_game_boss_entry = R.layout.view_farm_game_boss_entry;

    private ImageRes() {
    }
}
