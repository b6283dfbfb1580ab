/*
 * Exposes drawable resource ids as static final int fields, so callers can reach them through this
 * holder. Each field is copied straight from the field of the same name in R.drawable.
 */
package app.rank;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AvatarDefaults {
    /**
     * Each value is an int id to pass to a drawable lookup, not a drawable itself.
     */
    public static final int BACK_ICON = R.drawable.BACK_ICON;
    public static final int DEFAULT_AVATAR = R.drawable.DEFAULT_AVATAR;
    public static final int DEFAULT_BACKGROUND = R.drawable.DEFAULT_BACKGROUND;
    public static final int HEAD = R.drawable.HEAD;
    public static final int HEADER_BG = R.drawable.HEADER_BG;
    public static final int HEADER_BG_IMAGE = R.drawable.HEADER_BG_IMAGE;
    public static final int INSTRUCTIONS_ICON = R.drawable.INSTRUCTIONS_ICON;
    public static final int RIGHT_ICON = R.drawable.RIGHT_ICON;
    /**
     * SELECTED_TAB_BG and TAB_SELECTED_BG are two separate fields in R.drawable, not one.
     */
    public static final int SELECTED_TAB_BG = R.drawable.SELECTED_TAB_BG;
    public static final int TAB_SELECTED_BG = R.drawable.TAB_SELECTED_BG;
    /**
     * BACK_ICON above and backIcon here are distinct fields in R. Which resource a caller gets
     * depends on the exact spelling it uses.
     */
    public static final int backIcon = R.drawable.backIcon;
    public static final int backgroundRes = R.drawable.backgroundRes;
    public static final int bottomBackground = R.drawable.bottomBackground;
    /**
     * defaultAvatar, defaultAvatarRes and DEFAULT_AVATAR are three separate ids, each copied from
     * its own field.
     */
    public static final int defaultAvatar = R.drawable.defaultAvatar;
    public static final int defaultAvatarRes = R.drawable.defaultAvatarRes;
    public static final int emptyCpAvatar = R.drawable.emptyCpAvatar;
    public static final int headerBackground = R.drawable.headerBackground;
    public static final int helpIcon = R.drawable.helpIcon;
    public static final int listBackground = R.drawable.listBackground;
    public static final int rightIcon = R.drawable.rightIcon;
    /**
     * tabSelectedBackground and tabSelectedBg, the next one, are separate fields as well.
     */
    public static final int tabSelectedBackground = R.drawable.tabSelectedBackground;
    public static final int tabSelectedBg = R.drawable.tabSelectedBg;
    public static final int titleRightIcon = R.drawable.titleRightIcon;
    public static final int topBackground = R.drawable.topBackground;
    public static final int topPlaceholder = R.drawable.topPlaceholder;

    /**
     * The private constructor leaves the class with no instances; only its static fields are used.
     */
    private AvatarDefaults() {
    }
}
