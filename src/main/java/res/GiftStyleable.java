package res;

import com.cydanix.R;

/**
 * The styleable of the gift panel's avatar view and the indexes of its attributes.
 */
public final class GiftStyleable {
    public static final int[] GiftAvatarView = R.styleable.GiftAvatarView;
    public static final int avatarSize = R.styleable.GiftAvatarView_avatarSize;
    public static final int roleSize = R.styleable.GiftAvatarView_roleSize;
    public static final int avatarBackgroundSize = R.styleable.GiftAvatarView_avatarBackgroundSize;
    public static final int adminIconSize = R.styleable.GiftAvatarView_adminIconSize;
    public static final int guardIconSize = R.styleable.GiftAvatarView_guardIconSize;

    private GiftStyleable() {
    }
}
