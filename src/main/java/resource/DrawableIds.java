package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableIds {
    public static final int closeFriendStatusOff = R.drawable.closeFriendStatusOff;
    public static final int closeFriendStatusOn = R.drawable.closeFriendStatusOn;
    public static final int defaultAvatar = R.drawable.defaultAvatar;
    public static final int menuFirstItemBackground = R.drawable.menuFirstItemBackground;

    private DrawableIds() {
    }
}
