/*
 * Binds string ids for friend notifications, photo album picking, and boss and rain reward tips,
 * each to the R string of the same name when the class loads. The private constructor keeps the
 * class from being instantiated.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Strings {
    public static final int addFriend = R.string.addFriend;
    public static final int applied = R.string.applied;
    public static final int deleteSuccess = R.string.deleteSuccess;
    public static final int notified = R.string.notified;
    public static final int notifyFriends = R.string.notifyFriends;
    public static final int notifyFriendsTip = R.string.notifyFriendsTip;
    public static final int notifySent = R.string.notifySent;
    public static final int photo_album = R.string.photo_album;
    public static final int photo_album_confirm = R.string.photo_album_confirm;
    public static final int recently_used_photos = R.string.recently_used_photos;
    public static final int rp_rain_reward_unit = R.string.rp_rain_reward_unit;
    /**
     * Only the id is held here; any count shown with this string is supplied where the string is
     * resolved.
     */
    public static final int sameFriendsCount = R.string.sameFriendsCount;
    public static final int skill_boss_tip_content = R.string.skill_boss_tip_content;
    public static final int skill_boss_tip_title = R.string.skill_boss_tip_title;

    private Strings() {
    }
}
