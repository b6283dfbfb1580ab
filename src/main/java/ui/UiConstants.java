package ui;

import com.cydanix.R;

/**
 * Drawable ids of the recharge banner and of the reward tags (first recharge, daily recharge).
 */
public final class UiConstants {
    public static final int topBannerImage = R.drawable.garte_via_top_banner;
    public static final int tagBgGarteVia = R.drawable.garte_via_tag_bg;
    public static final int tagBgDailyRecharge = R.drawable.daily_recharge_tag_bg;

    private UiConstants() {
    }
}
