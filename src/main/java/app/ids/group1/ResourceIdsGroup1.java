package app.ids.group1;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ResourceIdsGroup1 {
    public static final int languageSelectedBg = R.drawable.languageSelectedBg;
    public static final int languageUnselectedBg = R.drawable.languageUnselectedBg;

    private ResourceIdsGroup1() {
    }
}
