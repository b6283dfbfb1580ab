package memberres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Drawables {
    public static final int defaultTopBackground = R.drawable.defaultTopBackground;
    public static final int settingsIconDark = R.drawable.settingsIconDark;
    public static final int settingsIconLight = R.drawable.settingsIconLight;
    public static final int tagBackground = R.drawable.tagBackground;
    public static final int tagIconFemale = R.drawable.tagIconFemale;
    public static final int tagIconMale = R.drawable.tagIconMale;

    private Drawables() {
    }
}
