/*
 * Holds view ids used by the farm and mining game views as static constants from R.id. They cover
 * the billboard, boss entry, tips, fly animations, rates, reward banner and task reward. The
 * fields are in alphabetical order, and the private constructor allows no instances.
 */
package com.velneto.game.mining;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ResIdHolderR {
    public static final int add_playmate_icon = R.id.add_playmate_icon;
    public static final int billboard_badge_image = R.id.billboard_badge_image;
    public static final int billboard_countdown_view = R.id.billboard_countdown_view;
    public static final int billboard_desc_text = R.id.billboard_desc_text;
    public static final int billboard_icon_image = R.id.billboard_icon_image;
    public static final int billboard_name_text = R.id.billboard_name_text;
    public static final int billboard_rank_text = R.id.billboard_rank_text;
    public static final int billboard_title_text = R.id.billboard_title_text;
    public static final int billboard_value_text = R.id.billboard_value_text;
    public static final int boss_entry_icon = R.id.boss_entry_icon;
    public static final int boss_entry_svga_image = R.id.boss_entry_svga_image;
    public static final int family_task_tips_text = R.id.family_task_tips_text;
    public static final int fly_anim_mineral_view = R.id.fly_anim_mineral_view;
    public static final int fly_anim_red_package_view = R.id.fly_anim_red_package_view;
    public static final int game_container = R.id.game_container;
    /**
     * rate_text_1 to rate_text_6 are six separate ids. R.id values are not guaranteed to be
     * consecutive, so code that walks the six views has to name each constant rather than add an
     * offset to the first.
     */
    public static final int rate_text_1 = R.id.rate_text_1;
    public static final int rate_text_2 = R.id.rate_text_2;
    public static final int rate_text_3 = R.id.rate_text_3;
    public static final int rate_text_4 = R.id.rate_text_4;
    public static final int rate_text_5 = R.id.rate_text_5;
    public static final int rate_text_6 = R.id.rate_text_6;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int reward_banner_icon = R.id.reward_banner_icon;
    public static final int reward_banner_text = R.id.reward_banner_text;
    public static final int svga_tips_image = R.id.svga_tips_image;
    public static final int task_reward_icon = R.id.task_reward_icon;
    public static final int task_reward_text = R.id.task_reward_text;

    private ResIdHolderR() {
    }
}
