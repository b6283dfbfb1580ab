/*
 * Holds the drawable ids used by the moment and friend views: avatars and placeholders, intimacy
 * tags, comment emoji backgrounds, digit images, read-state backgrounds and title-bar or button
 * backgrounds. Each field equals the R.drawable entry of the same name. Several fields have
 * near-identical names but read different resources. Swapping one for another therefore changes
 * which image appears, even when the names seem to mean the same thing. The class holds only these
 * ints and cannot be instantiated.
 */
package app.ids.group2;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes2 {
    /**
     * avatarPlaceholder, avatar_placeholder, avatar_default, defaultAvatar and default_avatar are
     * five distinct drawables with five ids.
     */
    public static final int avatarPlaceholder = R.drawable.avatarPlaceholder;
    public static final int avatar_default = R.drawable.avatar_default;
    /**
     * This reads the same R.drawable.avatar_placeholder as DrawableRes.avatar_placeholder, so the
     * two constants always hold an equal int.
     */
    public static final int avatar_placeholder = R.drawable.avatar_placeholder;
    /**
     * The plain, Soulmate and Third intimacy tags are three separate backgrounds. Whatever picks
     * one per tag level has to name each field itself.
     */
    public static final int bgIntimacyTag = R.drawable.bgIntimacyTag;
    public static final int bgIntimacyTagSoulmate = R.drawable.bgIntimacyTagSoulmate;
    public static final int bgIntimacyTagThird = R.drawable.bgIntimacyTagThird;
    public static final int bg_comment_emojin_highlight = R.drawable.bg_comment_emojin_highlight;
    public static final int bg_comment_emojin_normal = R.drawable.bg_comment_emojin_normal;
    public static final int chatButtonBackground = R.drawable.chatButtonBackground;
    public static final int comment_pop_bg = R.drawable.comment_pop_bg;
    public static final int cp_placeholder_invite = R.drawable.cp_placeholder_invite;
    public static final int cp_placeholder_other = R.drawable.cp_placeholder_other;
    public static final int defaultAvatar = R.drawable.defaultAvatar;
    public static final int defaultPlaceholder = R.drawable.defaultPlaceholder;
    public static final int default_avatar = R.drawable.default_avatar;
    public static final int default_state_icon = R.drawable.default_state_icon;
    /**
     * The ten digit drawables are separate fields and nothing here orders their ids. Turning a
     * digit value into an image needs an explicit mapping, such as digit0 for 0 and digit9 for 9,
     * not arithmetic on the ids.
     */
    public static final int digit0 = R.drawable.digit0;
    public static final int digit1 = R.drawable.digit1;
    public static final int digit2 = R.drawable.digit2;
    public static final int digit3 = R.drawable.digit3;
    public static final int digit4 = R.drawable.digit4;
    public static final int digit5 = R.drawable.digit5;
    public static final int digit6 = R.drawable.digit6;
    public static final int digit7 = R.drawable.digit7;
    public static final int digit8 = R.drawable.digit8;
    public static final int digit9 = R.drawable.digit9;
    public static final int emojiModeIcon = R.drawable.emojiModeIcon;
    public static final int emojiPlaceholder = R.drawable.emojiPlaceholder;
    /**
     * Two separate drawables, one for each layout direction. A caller chooses between them, since
     * neither field adapts to the direction by itself.
     */
    public static final int friendFloatBgLtr = R.drawable.friendFloatBgLtr;
    public static final int friendFloatBgRtl = R.drawable.friendFloatBgRtl;
    public static final int ic_comment_laud = R.drawable.ic_comment_laud;
    public static final int ic_top_ring = R.drawable.ic_top_ring;
    public static final int imageLoadError = R.drawable.imageLoadError;
    public static final int keyboardModeIcon = R.drawable.keyboardModeIcon;
    public static final int laud_icon = R.drawable.laud_icon;
    public static final int likeButtonBackground = R.drawable.likeButtonBackground;
    public static final int live_avatar_bg = R.drawable.live_avatar_bg;
    /**
     * imageLoadError and loadFailedPlaceholder are separate drawables, as are defaultPlaceholder,
     * emojiPlaceholder and smallImageBg.
     */
    public static final int loadFailedPlaceholder = R.drawable.loadFailedPlaceholder;
    public static final int moment_empty = R.drawable.moment_empty;
    public static final int multiplySign = R.drawable.multiplySign;
    public static final int noWatchBg = R.drawable.noWatchBg;
    /**
     * The read and unread backgrounds form a pair. Toggling the state means setting the other
     * field's drawable.
     */
    public static final int readBackground = R.drawable.readBackground;
    public static final int shap_ac9cff_1e90ff_2 = R.drawable.shap_ac9cff_1e90ff_2;
    public static final int shap_ffc0f1_ffc0f1_2 = R.drawable.shap_ffc0f1_ffc0f1_2;
    public static final int shap_relation_friend = R.drawable.shap_relation_friend;
    public static final int smallImageBg = R.drawable.smallImageBg;
    public static final int stateIconDefault = R.drawable.stateIconDefault;
    public static final int titleBarBackground = R.drawable.titleBarBackground;
    public static final int unreadBackground = R.drawable.unreadBackground;
    public static final int zalvonor_default_bg = R.drawable.zalvonor_default_bg;

    private DrawableRes2() {
    }
}
