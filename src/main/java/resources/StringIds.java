/*
 * Holds string ids as static int constants for the friend and relation flows: applying and
 * accepting, unfollowing, recommendation cards, common friends, friend limits and tabs. Every
 * field reads the R.string member of the same name, so deleting or renaming one of these strings
 * stops the build at this file instead of failing at run time.
 */
package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    /**
     * Fields are sorted by name, not by screen, so related strings sit together only when their
     * names share a prefix, as the four unfollow ones do at the end.
     */
    public static final int acceptSuccess = R.string.acceptSuccess;
    public static final int appliedText = R.string.appliedText;
    public static final int applyFriendSuccess = R.string.applyFriendSuccess;
    public static final int becomeFriendTip = R.string.becomeFriendTip;
    public static final int becomeFriendWaveText = R.string.becomeFriendWaveText;
    public static final int commonFriendsPrefix = R.string.commonFriendsPrefix;
    public static final int composeFriendTip = R.string.composeFriendTip;
    public static final int defaultError = R.string.defaultError;
    public static final int emptyTargetId = R.string.emptyTargetId;
    public static final int friendLimitButton = R.string.friendLimitButton;
    public static final int friendLimitTitle = R.string.friendLimitTitle;
    public static final int receiveRecommendTip = R.string.receiveRecommendTip;
    public static final int recommendApplyTip = R.string.recommendApplyTip;
    public static final int recommendCardSubtitle = R.string.recommendCardSubtitle;
    public static final int recommendCardTitle = R.string.recommendCardTitle;
    public static final int relationRemoved = R.string.relationRemoved;
    public static final int relationRemovedWithGift = R.string.relationRemovedWithGift;
    public static final int shieldUserTip = R.string.shieldUserTip;
    public static final int tabAll = R.string.tabAll;
    public static final int tabFriendsOfFriends = R.string.tabFriendsOfFriends;
    public static final int tabSelected = R.string.tabSelected;
    public static final int unfollowCancel = R.string.unfollowCancel;
    public static final int unfollowConfirm = R.string.unfollowConfirm;
    public static final int unfollowHint = R.string.unfollowHint;
    public static final int unfollowTitle = R.string.unfollowTitle;

    /**
     * Private, so the holder cannot be instantiated from outside; callers only read its static
     * fields.
     */
    private StringIds() {
    }
}
