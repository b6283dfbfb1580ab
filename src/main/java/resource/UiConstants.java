package resource;

import com.cydanix.R;

/**
 * Drawable ids of the recharge result dialog and the daily recharge tabs.
 */
public final class UiConstants {
    public static final int RESULT_ICON = R.drawable.garte_via_result_icon;
    public static final int RESULT_BACKGROUND = R.drawable.garte_via_result_bg;
    public static final int tabSelectedBg = R.drawable.daily_recharge_tab_selected_bg;

    private UiConstants() {
    }
}
