/*
 * Lists view ids for findViewById lookups across many item and screen layouts, each copied from
 * the R id of the same name when the class loads. An id only matches inside a view tree whose
 * layout declares it; otherwise findViewById returns null. Several fields share an R entry with
 * fields in other classes, such as checkIcon and clickArea in LogManager2, and so hold the same
 * value.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ViewIds {
    /**
     * Despite its long upper-case name, this is an ordinary view id, bound like the others to the
     * R id of the same name.
     */
    public static final int ACTIVITYIDS_VIEW_MEMBER_WALLET_WALLET_SETTING_FRAGMENT_FRAGMENT_ITEM = R.id.ACTIVITYIDS_VIEW_MEMBER_WALLET_WALLET_SETTING_FRAGMENT_FRAGMENT_ITEM;
    /**
     * Short generic ids such as action, age, avatar, name and time may be declared by several
     * layouts for different views. A lookup finds whichever view the current layout gave that id.
     */
    public static final int action = R.id.action;
    public static final int age = R.id.age;
    public static final int avatar = R.id.avatar;
    public static final int avatarImage = R.id.avatarImage;
    public static final int avatarView = R.id.avatarView;
    public static final int avatar_circle = R.id.avatar_circle;
    public static final int back_button = R.id.back_button;
    public static final int badge = R.id.badge;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_match = R.id.btn_match;
    public static final int caOfficial = R.id.caOfficial;
    public static final int cardView = R.id.cardView;
    public static final int checkContainer = R.id.checkContainer;
    public static final int checkIcon = R.id.checkIcon;
    /**
     * clickArea and click_area are different R ids. A layout that declares one will not match a
     * lookup that uses the other.
     */
    public static final int clickArea = R.id.clickArea;
    public static final int click_area = R.id.click_area;
    public static final int code_text = R.id.code_text;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int contentText = R.id.contentText;
    public static final int countIcon = R.id.countIcon;
    public static final int country_list = R.id.country_list;
    public static final int descriptionText = R.id.descriptionText;
    public static final int designBottomSheet = R.id.designBottomSheet;
    public static final int dial_code_text = R.id.dial_code_text;
    public static final int divider = R.id.divider;
    public static final int durationText = R.id.durationText;
    public static final int emojiText = R.id.emojiText;
    /**
     * The ordinal names (firstText to sixthText, firstImage to thirdImage, and the three row
     * layouts) carry no order in their values, since R ids are assigned by the build. Code that
     * walks them by position must list them explicitly.
     */
    public static final int fifthText = R.id.fifthText;
    public static final int firstImage = R.id.firstImage;
    public static final int firstRowLayout = R.id.firstRowLayout;
    public static final int firstText = R.id.firstText;
    public static final int followButton = R.id.followButton;
    public static final int followIcon = R.id.followIcon;
    public static final int followLabel = R.id.followLabel;
    public static final int fourthText = R.id.fourthText;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int frameLayout = R.id.frameLayout;
    public static final int genderIcon = R.id.genderIcon;
    public static final int genderLayout = R.id.genderLayout;
    public static final int headerLayout = R.id.headerLayout;
    public static final int icon = R.id.icon;
    public static final int icon_image = R.id.icon_image;
    public static final int indexText = R.id.indexText;
    public static final int intimacy = R.id.intimacy;
    public static final int iv_amount_icon = R.id.iv_amount_icon;
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int iv_exchange_icon = R.id.iv_exchange_icon;
    public static final int iv_first_time = R.id.iv_first_time;
    public static final int iv_friend_avatar = R.id.iv_friend_avatar;
    public static final int iv_selected = R.id.iv_selected;
    public static final int likeArea = R.id.likeArea;
    public static final int likeIcon = R.id.likeIcon;
    public static final int location_text = R.id.location_text;
    public static final int multiImageView = R.id.multiImageView;
    /**
     * name, name_text, nickname, nicknameText and tv_nickname are five distinct ids. A view holder
     * must use the one its own layout declares.
     */
    public static final int name = R.id.name;
    public static final int name_text = R.id.name_text;
    public static final int nickname = R.id.nickname;
    public static final int nicknameText = R.id.nicknameText;
    public static final int primaryImage = R.id.primaryImage;
    public static final int relativeLayout = R.id.relativeLayout;
    public static final int rv_share_friend = R.id.rv_share_friend;
    public static final int search_container = R.id.search_container;
    public static final int search_input = R.id.search_input;
    public static final int secondImage = R.id.secondImage;
    public static final int secondRowLayout = R.id.secondRowLayout;
    public static final int secondText = R.id.secondText;
    public static final int secondaryImage = R.id.secondaryImage;
    public static final int selectedBadge = R.id.selectedBadge;
    public static final int sixthText = R.id.sixthText;
    public static final int stateLayout = R.id.stateLayout;
    public static final int stateText = R.id.stateText;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int svgaImage = R.id.svgaImage;
    public static final int tertiaryImage = R.id.tertiaryImage;
    public static final int thirdImage = R.id.thirdImage;
    public static final int thirdRowLayout = R.id.thirdRowLayout;
    public static final int thirdText = R.id.thirdText;
    public static final int thumbnail = R.id.thumbnail;
    public static final int time = R.id.time;
    public static final int timeText = R.id.timeText;
    /**
     * titleText and title_text are different ids. This titleText is also a view id, while
     * LogManager2.titleText is a color, even though the names match.
     */
    public static final int titleText = R.id.titleText;
    public static final int title_text = R.id.title_text;
    public static final int tv_amount = R.id.tv_amount;
    public static final int tv_danmaku_nickname = R.id.tv_danmaku_nickname;
    public static final int tv_danmaku_text = R.id.tv_danmaku_text;
    public static final int tv_date_title = R.id.tv_date_title;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_exchange_amount = R.id.tv_exchange_amount;
    public static final int tv_friend_tip = R.id.tv_friend_tip;
    public static final int tv_label = R.id.tv_label;
    public static final int tv_nickname = R.id.tv_nickname;
    public static final int tv_status = R.id.tv_status;
    public static final int tv_time = R.id.tv_time;
    public static final int v_danmaku_avatar = R.id.v_danmaku_avatar;
    public static final int videoIcon = R.id.videoIcon;
    public static final int videoView = R.id.videoView;

    /**
     * The private constructor keeps the class from being instantiated outside itself, so its
     * fields are reached statically.
     */
    private ViewIds() {
    }
}
