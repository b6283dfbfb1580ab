/*
 * View ids from R.id, copied into static final int fields so callers can name them through this
 * class. The 36 ids cover images, texts, layouts, an avatar, an SVGA image and a view pager;
 * nothing here holds state, and the private constructor keeps the class from being instantiated.
 */
package ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ViewIds {
    /**
     * Fields are kept in alphabetical order of their names.
     */
    public static final int avatarView = R.id.avatarView;
    public static final int badgeImage = R.id.badgeImage;
    public static final int badgeLayout = R.id.badgeLayout;
    public static final int countText = R.id.countText;
    public static final int coverImage = R.id.coverImage;
    public static final int descText = R.id.descText;
    public static final int emojiNameText = R.id.emojiNameText;
    public static final int frameLayout = R.id.frameLayout;
    public static final int gameImage = R.id.gameImage;
    public static final int garteViaView = R.id.garteViaView;
    public static final int headerText = R.id.headerText;
    /**
     * Same R.id.iconImage as FriendLivePresenter.iconImage, so the two fields hold one value.
     */
    public static final int iconImage = R.id.iconImage;
    /**
     * The numbered images sort by name, so imageFive comes first and imageTwo last; each still
     * maps to its own id.
     */
    public static final int imageFive = R.id.imageFive;
    public static final int imageFour = R.id.imageFour;
    public static final int imageOne = R.id.imageOne;
    public static final int imageThree = R.id.imageThree;
    public static final int imageTwo = R.id.imageTwo;
    public static final int infoLayout = R.id.infoLayout;
    public static final int labelImage = R.id.labelImage;
    public static final int leagueImage = R.id.leagueImage;
    public static final int levelText = R.id.levelText;
    public static final int loopAvatar = R.id.loopAvatar;
    public static final int modeText = R.id.modeText;
    public static final int nameText = R.id.nameText;
    public static final int rankText = R.id.rankText;
    public static final int searchImage = R.id.searchImage;
    public static final int stateText = R.id.stateText;
    public static final int statusLayout = R.id.statusLayout;
    public static final int subtitleText = R.id.subtitleText;
    public static final int svgaImage = R.id.svgaImage;
    public static final int tagLayout = R.id.tagLayout;
    public static final int tagText = R.id.tagText;
    public static final int timeText = R.id.timeText;
    public static final int titleText = R.id.titleText;
    public static final int topLayout = R.id.topLayout;
    public static final int viewPager = R.id.viewPager;

    private ViewIds() {
    }
}
