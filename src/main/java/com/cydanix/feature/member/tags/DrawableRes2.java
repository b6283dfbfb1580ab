package com.cydanix.feature.member.tags;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes2 {
    public static final int femaleBackground = R.drawable.femaleBackground;
    public static final int femaleIcon = R.drawable.femaleIcon;
    public static final int maleBackground = R.drawable.maleBackground;
    public static final int maleIcon = R.drawable.maleIcon;
    public static final int selectedBackground = R.drawable.selectedBackground;
    public static final int unselectedBackground = R.drawable.unselectedBackground;

    private DrawableRes2() {
    }
}
