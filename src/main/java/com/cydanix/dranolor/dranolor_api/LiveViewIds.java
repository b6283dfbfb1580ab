/*
 * Copies view ids from R into constants of a class that cannot be instantiated, grouped by the
 * prefixes password_, pk_family_count_down_, pk_family_game_, red_envelope_, red_package_ and
 * relation_bind_. Each value is that of the R.id entry with the same name, read when the class is
 * initialized.
 */
package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LiveViewIds {
    public static final int password_container = R.id.password_container;
    /**
     * The four indicator ids and the four text ids below are numbered 1 to 4 in pairs. Their int
     * values need not follow that order, so index them through the fields, not by arithmetic.
     */
    public static final int password_indicator_1 = R.id.password_indicator_1;
    public static final int password_indicator_2 = R.id.password_indicator_2;
    public static final int password_indicator_3 = R.id.password_indicator_3;
    public static final int password_indicator_4 = R.id.password_indicator_4;
    public static final int password_input = R.id.password_input;
    public static final int password_text_1 = R.id.password_text_1;
    public static final int password_text_2 = R.id.password_text_2;
    public static final int password_text_3 = R.id.password_text_3;
    public static final int password_text_4 = R.id.password_text_4;
    public static final int pk_family_count_down_action = R.id.pk_family_count_down_action;
    public static final int pk_family_count_down_label = R.id.pk_family_count_down_label;
    public static final int pk_family_count_down_text = R.id.pk_family_count_down_text;
    public static final int pk_family_game_first_icon = R.id.pk_family_game_first_icon;
    public static final int pk_family_game_first_text = R.id.pk_family_game_first_text;
    public static final int pk_family_game_operation_container = R.id.pk_family_game_operation_container;
    public static final int pk_family_game_progress = R.id.pk_family_game_progress;
    public static final int pk_family_game_second_icon = R.id.pk_family_game_second_icon;
    public static final int pk_family_game_second_text = R.id.pk_family_game_second_text;
    public static final int red_envelope_svga = R.id.red_envelope_svga;
    public static final int red_package_container = R.id.red_package_container;
    public static final int red_package_count_down = R.id.red_package_count_down;
    /**
     * The image and svga ids run from 1 to 3, but the text ids only from 1 to 2, so code that
     * walks the slots must not expect a red_package_text_3 here.
     */
    public static final int red_package_image_1 = R.id.red_package_image_1;
    public static final int red_package_image_2 = R.id.red_package_image_2;
    public static final int red_package_image_3 = R.id.red_package_image_3;
    public static final int red_package_svga_1 = R.id.red_package_svga_1;
    public static final int red_package_svga_2 = R.id.red_package_svga_2;
    public static final int red_package_svga_3 = R.id.red_package_svga_3;
    public static final int red_package_text_1 = R.id.red_package_text_1;
    public static final int red_package_text_2 = R.id.red_package_text_2;
    public static final int relation_bind_content = R.id.relation_bind_content;
    /**
     * The relation bind frames and images come as two numbered pairs.
     */
    public static final int relation_bind_frame_1 = R.id.relation_bind_frame_1;
    public static final int relation_bind_frame_2 = R.id.relation_bind_frame_2;
    public static final int relation_bind_image_1 = R.id.relation_bind_image_1;
    public static final int relation_bind_image_2 = R.id.relation_bind_image_2;
    public static final int relation_bind_marquee = R.id.relation_bind_marquee;

    /**
     * Private, so the class only carries its constants.
     */
    private LiveViewIds() {
    }
}
