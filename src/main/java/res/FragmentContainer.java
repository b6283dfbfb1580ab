/*
 * Gathers ids of several kinds in one holder: view ids from R.id, two string ids, a style id and
 * drawable ids, all typed as plain int. Because the type does not say which kind a field is, each
 * must go only to an API that expects that kind. For example, stringTimes goes to a string lookup
 * and styleDialog to a style or theme argument.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FragmentContainer {
    public static final int container = R.id.container;
    /** The bottom sheet frame of material BottomSheetDialog. */
    public static final int bottomSheet = R.id.design_bottom_sheet;
    public static final int cost_text = R.id.cost_text;
    public static final int exchange_count_text = R.id.exchange_count_text;
    public static final int icon_view = R.id.icon_view;
    public static final int identity_text = R.id.identity_text;
    public static final int life_layout = R.id.life_layout;
    public static final int life_text = R.id.life_text;
    public static final int name_text = R.id.name_text;
    public static final int price_layout = R.id.price_layout;
    public static final int price_text = R.id.price_text;
    public static final int selector_view = R.id.selector_view;
    public static final int svga_gift = R.id.svga_gift;
    public static final int tabTitle = R.id.tabTitle;
    /**
     * From here on the fields leave R.id: first two R.string entries, then one R.style, then
     * R.drawable entries.
     */
    public static final int stringNoSkill = R.string.stringNoSkill;
    public static final int stringTimes = R.string.stringTimes;
    public static final int styleDialog = R.style.styleDialog;
    public static final int arrowDown = R.drawable.arrowDown;
    public static final int arrowUp = R.drawable.arrowUp;
    public static final int contentBackground = R.drawable.contentBackground;
    public static final int indexBackground = R.drawable.indexBackground;
    /**
     * The same value as Drawables.placeholder and ImageIds.placeholder, since all three read
     * R.drawable.placeholder.
     */
    public static final int placeholder = R.drawable.placeholder;

    private FragmentContainer() {
    }
}
