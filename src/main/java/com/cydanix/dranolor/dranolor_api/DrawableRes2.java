/*
 * Copies drawable resource ids from R into constants of a class that cannot be instantiated; the
 * values are set once, when the class is initialized.
 */
package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes2 {
    public static final int bg_room_owner = R.drawable.bg_room_owner;
    public static final int bg_room_owner_tryst = R.drawable.bg_room_owner_tryst;
    public static final int ic_family_name_plate_default = R.drawable.ic_family_name_plate_default;
    /**
     * The male and female variants are separate ids; choosing one by gender is left to the caller.
     */
    public static final int ic_gender_female = R.drawable.ic_gender_female;
    public static final int ic_gender_male = R.drawable.ic_gender_male;
    public static final int ic_guard_activated = R.drawable.ic_guard_activated;
    public static final int ic_guard_empty = R.drawable.ic_guard_empty;
    public static final int ic_guard_inactivated = R.drawable.ic_guard_inactivated;
    public static final int ic_honor_star_female = R.drawable.ic_honor_star_female;
    public static final int ic_honor_star_male = R.drawable.ic_honor_star_male;
    /**
     * The mic open and close ids come in two sets, plain and mount, each copying its own
     * R.drawable entry.
     */
    public static final int ic_mic_close = R.drawable.ic_mic_close;
    public static final int ic_mic_open = R.drawable.ic_mic_open;
    public static final int ic_mount_mic_close = R.drawable.ic_mount_mic_close;
    public static final int ic_mount_mic_open = R.drawable.ic_mount_mic_open;
    public static final int titleBarBack = R.drawable.titleBarBack;

    private DrawableRes2() {
    }
}
