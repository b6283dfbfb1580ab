/*
 * Copies drawable resource ids from R into constants of a class that cannot be instantiated. Each
 * field takes the value of the R.drawable entry of the same name when the class is initialized.
 */
package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ImageRes {
    public static final int BG_DISABLED = R.drawable.BG_DISABLED;
    public static final int BG_ENABLED = R.drawable.BG_ENABLED;
    public static final int ICON_FAIL = R.drawable.ICON_FAIL;
    public static final int ICON_PASS = R.drawable.ICON_PASS;
    public static final int diamond = R.drawable.diamond;
    public static final int ic_condition_fail = R.drawable.ic_condition_fail;
    public static final int ic_condition_pass = R.drawable.ic_condition_pass;
    /**
     * Resource ids need not be consecutive, so a level number must be mapped to one of these five
     * fields rather than added to level0.
     */
    public static final int level0 = R.drawable.level0;
    public static final int level1 = R.drawable.level1;
    public static final int level2 = R.drawable.level2;
    public static final int level3 = R.drawable.level3;
    public static final int level4 = R.drawable.level4;
    public static final int micClosedIcon = R.drawable.micClosedIcon;
    public static final int micOpenIcon = R.drawable.micOpenIcon;
    public static final int pkProgressAnchor = R.drawable.pkProgressAnchor;
    public static final int pkProgressBgLeft = R.drawable.pkProgressBgLeft;
    public static final int pkProgressBgRight = R.drawable.pkProgressBgRight;
    public static final int receptionDialogBackground = R.drawable.receptionDialogBackground;

    /**
     * Private, so no instance is ever made.
     */
    private ImageRes() {
    }
}
