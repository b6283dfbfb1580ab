/*
 * Copies animation resource ids from R into public static final fields of a class that cannot be
 * instantiated, so callers can name each animation through this class. The values are set when the
 * class is initialized and never change.
 */
package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimResIds {
    public static final int count_down_number = R.anim.count_down_number;
    public static final int easy_anim_chat_close_a = R.anim.easy_anim_chat_close_a;
    public static final int easy_anim_chat_open_a = R.anim.easy_anim_chat_open_a;
    public static final int easy_anim_child_enter = R.anim.easy_anim_child_enter;
    public static final int easy_anim_child_exit = R.anim.easy_anim_child_exit;
    public static final int float_view_slide_in = R.anim.float_view_slide_in;
    public static final int float_view_slide_out = R.anim.float_view_slide_out;
    public static final int hide_out = R.anim.hide_out;
    public static final int official_announce_slide_in = R.anim.official_announce_slide_in;
    public static final int official_announce_slide_out = R.anim.official_announce_slide_out;
    public static final int panel_enter = R.anim.panel_enter;
    public static final int panel_exit = R.anim.panel_exit;
    /**
     * slideIn, slideInAnim and slide_in are three separate fields, each copying its own R.anim
     * entry of exactly that name, so they are not interchangeable.
     */
    public static final int slideIn = R.anim.slideIn;
    public static final int slideInAnim = R.anim.slideInAnim;
    public static final int slideOut = R.anim.slideOut;
    public static final int slideOutAnim = R.anim.slideOutAnim;
    public static final int slide_in = R.anim.slide_in;
    public static final int slide_out_left = R.anim.slide_out_left;
    public static final int slide_out_right = R.anim.slide_out_right;
    public static final int slide_out_up = R.anim.slide_out_up;
    public static final int topicIn = R.anim.topicIn;
    public static final int topicOut = R.anim.topicOut;

    /**
     * Private and empty, so the class serves only its static fields.
     */
    private AnimResIds() {
    }
}
