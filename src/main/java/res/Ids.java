/*
 * Holds view ids only, each from R.id, as static int constants read directly by callers. No
 * method, state or order of calls is involved. Each value serves only view lookups or view id
 * assignment, not resource loading, which the plain int type does not enforce.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Ids {
    public static final int applyButton = R.id.applyButton;
    public static final int avatar = R.id.avatar;
    public static final int badge = R.id.badge;
    public static final int badgeView = R.id.badgeView;
    public static final int cancelView = R.id.cancelView;
    public static final int ctlTitleView = R.id.ctlTitleView;
    public static final int divider_view = R.id.divider_view;
    public static final int flagView = R.id.flagView;
    public static final int game_ctl_view = R.id.game_ctl_view;
    public static final int game_token_display = R.id.game_token_display;
    public static final int giftPanelContainer = R.id.giftPanelContainer;
    public static final int iconView = R.id.iconView;
    public static final int image_view = R.id.image_view;
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int jackpotView = R.id.jackpotView;
    public static final int linearLayout = R.id.linearLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int sameFriends = R.id.sameFriends;
    public static final int showTip = R.id.showTip;
    public static final int subtitleView = R.id.subtitleView;
    /**
     * titleView and title_view are two different R.id entries that differ only in naming style. A
     * lookup with one will not find a view declared with the other, and the same holds for avatar
     * and iv_avatar.
     */
    public static final int titleView = R.id.titleView;
    public static final int title_view = R.id.title_view;
    public static final int tv_nickname = R.id.tv_nickname;
    public static final int tv_rank = R.id.tv_rank;
    public static final int tv_value = R.id.tv_value;
    public static final int webView = R.id.webView;
    public static final int welvaLioContainer = R.id.welvaLioContainer;

    /**
     * Private and empty, so the class cannot be instantiated.
     */
    private Ids() {
    }
}
