package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes {
    public static final int bgSexFemale = R.drawable.bgSexFemale;
    public static final int bgSexMale = R.drawable.bgSexMale;
    public static final int iconSexFemale = R.drawable.iconSexFemale;
    public static final int iconSexMale = R.drawable.iconSexMale;
    public static final int vsBackground = R.drawable.vsBackground;
    public static final int vsImage = R.drawable.vsImage;

    private DrawableRes() {
    }
}
