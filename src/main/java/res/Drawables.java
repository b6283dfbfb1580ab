/*
 * Holds twelve drawable ids as static int constants taken from R.drawable. Callers read them
 * directly, with no methods, shared state or order of calls involved.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Drawables {
    public static final int avatarBackground = R.drawable.avatarBackground;
    public static final int bg_detail_female_identity = R.drawable.bg_detail_female_identity;
    public static final int bg_detail_life = R.drawable.bg_detail_life;
    public static final int bg_detail_male_identity = R.drawable.bg_detail_male_identity;
    public static final int eventRecordBg = R.drawable.eventRecordBg;
    public static final int eventRecordTitle = R.drawable.eventRecordTitle;
    public static final int guardHeaderBg = R.drawable.guardHeaderBg;
    public static final int guardListBg = R.drawable.guardListBg;
    public static final int guardWallBg = R.drawable.guardWallBg;
    public static final int icBack = R.drawable.icBack;
    public static final int icRule = R.drawable.icRule;
    /**
     * Reads the same R.drawable.placeholder as FragmentContainer.placeholder and
     * ImageIds.placeholder, so all three hold one value and can be swapped for each other.
     */
    public static final int placeholder = R.drawable.placeholder;

    private Drawables() {
    }
}
