package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DimenIds {
    public static final int avatarRadius = R.dimen.avatarRadius;
    public static final int commonFriendAvatarSize = R.dimen.commonFriendAvatarSize;
    public static final int commonFriendItemWidth = R.dimen.commonFriendItemWidth;
    public static final int middleAvatarRadius = R.dimen.middleAvatarRadius;

    private DimenIds() {
    }
}
