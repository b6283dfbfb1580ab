/*
 * Gives short role names to drawables with garte_via and monopoly_recharge prefixes. Field names
 * therefore do not match resource names, and a resource rename is handled by editing only the
 * right-hand side.
 */
package res;

import com.cydanix.R;

/**
 * Drawable ids of the recharge offer screens (GarteVia dialogs and fragments, the Monopoly
 * recharge dialog).
 */
public final class UiConstants {
    public static final int dialogBg = R.drawable.garte_via_dialog_bg;
    public static final int tabSelectedBg = R.drawable.garte_via_tab_selected_bg;
    public static final int headerBg = R.drawable.garte_via_header_bg;
    public static final int rechargeImage = R.drawable.monopoly_recharge_header_image;
    public static final int dialogBackground = R.drawable.monopoly_recharge_dialog_bg;
    public static final int placeholderRes = R.drawable.garte_via_withdraw_tip_bg;
    public static final int garteViaBg = R.drawable.garte_via_bg;
    public static final int garteViaTitle = R.drawable.garte_via_title;
    /**
     * DEFAULT_BG_RES and TYPE36_BG_RES are separate drawables, so the two surprise backgrounds can
     * be changed independently.
     */
    public static final int TAB_BG_RES = R.drawable.garte_via_v3_tab_bg;
    public static final int DEFAULT_BG_RES = R.drawable.garte_via_v3_surprise_bg;
    public static final int TYPE36_BG_RES = R.drawable.garte_via_v3_surprise_type36_bg;

    private UiConstants() {
    }
}
