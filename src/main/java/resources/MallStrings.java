package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MallStrings {
    public static final int DRESS_UP_TITLE = R.string.DRESS_UP_TITLE;
    public static final int TAB_AVATAR = R.string.TAB_AVATAR;
    public static final int TAB_CHAT_BUBBLE = R.string.TAB_CHAT_BUBBLE;
    public static final int TAB_MOUNT = R.string.TAB_MOUNT;
    public static final int TAB_NAME_CARD = R.string.TAB_NAME_CARD;
    public static final int TAB_PUT_ON = R.string.TAB_PUT_ON;
    public static final int TAB_TITLE = R.string.TAB_TITLE;
    public static final int TAB_WEAR = R.string.TAB_WEAR;
    public static final int VALID_UNTIL = R.string.VALID_UNTIL;
    public static final int VIP_ONLY = R.string.VIP_ONLY;

    private MallStrings() {
    }
}
