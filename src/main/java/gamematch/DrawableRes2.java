/*
 * Holds drawable ids copied from R.drawable fields of the same names. The values are fixed when
 * the class loads, and the private constructor keeps callers from creating instances.
 */
package gamematch;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes2 {
    public static final int CLOSE_ICON = R.drawable.CLOSE_ICON;
    /**
     * DEFAULT_AVATAR and default_avatar are two separate fields, each bound to its own R.drawable
     * entry, so one cannot stand in for the other.
     */
    public static final int DEFAULT_AVATAR = R.drawable.DEFAULT_AVATAR;
    public static final int ICON_PRAISE_NORMAL = R.drawable.ICON_PRAISE_NORMAL;
    public static final int ICON_PRAISE_SELECTED = R.drawable.ICON_PRAISE_SELECTED;
    /**
     * The lowercase names follow the uppercase ones, each group in alphabetical order.
     */
    public static final int backArrow = R.drawable.backArrow;
    public static final int default_avatar = R.drawable.default_avatar;
    public static final int exit_game_tip_bg = R.drawable.exit_game_tip_bg;
    public static final int gotoChatBackground = R.drawable.gotoChatBackground;
    public static final int imgRegisterGuide = R.drawable.imgRegisterGuide;
    public static final int matchTimeBg = R.drawable.matchTimeBg;
    public static final int matchingAnim = R.drawable.matchingAnim;
    public static final int matchingIcon = R.drawable.matchingIcon;
    public static final int placeholder = R.drawable.placeholder;
    public static final int registerGuideIcon = R.drawable.registerGuideIcon;
    public static final int seatAvatarPlaceholder = R.drawable.seatAvatarPlaceholder;
    public static final int seatEmptyAvatar = R.drawable.seatEmptyAvatar;

    /**
     * The constructor is private because the class holds only static constants.
     */
    private DrawableRes2() {
    }
}
