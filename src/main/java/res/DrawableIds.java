/*
 * Gathers drawable resource ids as static int constants, so callers can pass them to image views
 * or resource lookups without naming R directly. Each value is set when the class initializes by
 * reading R.drawable, and nothing here changes it afterward.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableIds {
    /**
     * The four level badges are separate fields. This class has no array or lookup by level, so
     * picking the badge for a level number is up to the caller.
     */
    public static final int agentLevel1Badge = R.drawable.agentLevel1Badge;
    public static final int agentLevel2Badge = R.drawable.agentLevel2Badge;
    public static final int agentLevel3Badge = R.drawable.agentLevel3Badge;
    public static final int agentLevel4Badge = R.drawable.agentLevel4Badge;
    public static final int avatarPlaceholder = R.drawable.avatarPlaceholder;
    public static final int cardBackground = R.drawable.cardBackground;
    public static final int closeFriendBadge = R.drawable.closeFriendBadge;
    public static final int defaultAvatar = R.drawable.defaultAvatar;
    public static final int defaultRole = R.drawable.defaultRole;
    public static final int descriptionBackground = R.drawable.descriptionBackground;
    public static final int femaleGenderBackground = R.drawable.femaleGenderBackground;
    public static final int femaleGenderIcon = R.drawable.femaleGenderIcon;
    public static final int followType1Icon = R.drawable.followType1Icon;
    public static final int followType2Background = R.drawable.followType2Background;
    public static final int followType2Icon = R.drawable.followType2Icon;
    public static final int followType3Icon = R.drawable.followType3Icon;
    public static final int garteViaIcon = R.drawable.garteViaIcon;
    public static final int iconArrowRight = R.drawable.iconArrowRight;
    public static final int iconBack = R.drawable.iconBack;
    /**
     * The right-hand name must match an R.drawable entry exactly, or compilation fails. The
     * left-hand field name is free to differ.
     */
    public static final int icon_coin = R.drawable.icon_coin;
    public static final int icon_income = R.drawable.icon_income;
    public static final int icon_money = R.drawable.icon_money;
    public static final int icon_unselected = R.drawable.icon_unselected;
    public static final int icon_wallet_cydanix_coin = R.drawable.icon_wallet_cydanix_coin;
    public static final int icon_wallet_gold_coin = R.drawable.icon_wallet_gold_coin;
    public static final int icon_wallet_setting_select = R.drawable.icon_wallet_setting_select;
    public static final int inviteFriendButton = R.drawable.inviteFriendButton;
    public static final int likeNormal = R.drawable.likeNormal;
    public static final int likeSelected = R.drawable.likeSelected;
    public static final int maleGenderBackground = R.drawable.maleGenderBackground;
    public static final int maleGenderIcon = R.drawable.maleGenderIcon;
    /**
     * Reads the same R.drawable.placeholder as the placeholder fields in Dimens, DrawableRes,
     * Drawables and FragmentContainer, so all of them hold one id.
     */
    public static final int placeholder = R.drawable.placeholder;
    public static final int redPacketIcon = R.drawable.redPacketIcon;
    public static final int signDisabledBg = R.drawable.signDisabledBg;
    public static final int signEnabledBg = R.drawable.signEnabledBg;
    public static final int skillNameBackground = R.drawable.skillNameBackground;

    /**
     * Private constructor: the class only carries constants. It can't be instantiated, and because
     * it is final it can't be subclassed.
     */
    private DrawableIds() {
    }
}
