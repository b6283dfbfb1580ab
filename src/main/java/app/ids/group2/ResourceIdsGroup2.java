/*
 * Holds the view ids looked up inside the moment, comment, emoji popup, friend-apply, intimacy and
 * live-card layouts. Most fields equal the R.id entry of the same name. The option-dialog items
 * and layout_avatar read a differently named R.id, so for those the field name cannot find the id
 * used in the layout XML. R.id values are shared app-wide: fields here that read the same R.id as
 * app.ids.ViewIds, such as fragmentContainer, tabLayout and viewPager, hold equal ints. Comparing
 * a clicked view's id against either class gives the same result.
 */
package app.ids.group2;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ResourceIdsGroup2 {
    public static final int actionBar = R.id.actionBar;
    /**
     * avatar, avatarImage, avatar_layout, iv_avatar and pop_avatar are five different ids. Each
     * matches only the views declared with that exact name.
     */
    public static final int avatar = R.id.avatar;
    public static final int avatarImage = R.id.avatarImage;
    public static final int avatar_layout = R.id.avatar_layout;
    /**
     * Agree and refuse are separate ids, so a click handler tells the two buttons apart by
     * comparing the view id.
     */
    public static final int btnAgree = R.id.btnAgree;
    public static final int btnRefuse = R.id.btnRefuse;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int clickArea = R.id.clickArea;
    public static final int commentContent = R.id.commentContent;
    public static final int commentCount = R.id.commentCount;
    public static final int content = R.id.content;
    public static final int emojiContent = R.id.emojiContent;
    public static final int emojiImage = R.id.emojiImage;
    public static final int extraContainer = R.id.extraContainer;
    public static final int extraImage = R.id.extraImage;
    public static final int extraIndicator = R.id.extraIndicator;
    public static final int fl_container = R.id.fl_container;
    /**
     * Holds the same int as app.ids.ViewIds.fragmentContainer, since both read
     * R.id.fragmentContainer.
     */
    public static final int fragmentContainer = R.id.fragmentContainer;
    /**
     * The moment option dialog's items, read by CustomDialogContentView.onClick: every caller shows
     * only the item it binds as secondItem, worded Delete, so item_first (DELETE) is that view and
     * item_second (WATCH) the hidden firstItem.
     */
    public static final int item_first = R.id.secondItem;
    public static final int item_second = R.id.firstItem;
    public static final int ivApplyAvatar = R.id.ivApplyAvatar;
    public static final int ivInviteAvatar = R.id.ivInviteAvatar;
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_emoji = R.id.iv_emoji;
    /** The avatar slot of a moment card's header, which the name block sits beside. */
    public static final int layout_avatar = R.id.layoutAvatar;
    public static final int layout_highlight = R.id.layout_highlight;
    public static final int liveContainer = R.id.liveContainer;
    public static final int menuDivider = R.id.menuDivider;
    public static final int menuTitle = R.id.menuTitle;
    public static final int name = R.id.name;
    public static final int placeholder = R.id.placeholder;
    public static final int pop_avatar = R.id.pop_avatar;
    public static final int pop_content = R.id.pop_content;
    public static final int pop_emoji = R.id.pop_emoji;
    public static final int pop_nickname = R.id.pop_nickname;
    public static final int pop_root = R.id.pop_root;
    public static final int previewPager = R.id.previewPager;
    public static final int replyBar = R.id.replyBar;
    /**
     * These six read R.id entries of the same names. Nothing in this class ties them to a
     * particular layout.
     */
    public static final int resourceIdA0 = R.id.resourceIdA0;
    public static final int resourceIdD6 = R.id.resourceIdD6;
    public static final int resourceIdLowerK4 = R.id.resourceIdLowerK4;
    public static final int resourceIdN2 = R.id.resourceIdN2;
    public static final int resourceIdR1 = R.id.resourceIdR1;
    public static final int resourceIdV1 = R.id.resourceIdV1;
    public static final int rv_menu_list = R.id.rv_menu_list;
    public static final int tabLayout = R.id.tabLayout;
    public static final int tabTitle = R.id.tabTitle;
    public static final int time = R.id.time;
    public static final int tip_text_1 = R.id.tip_text_1;
    public static final int tip_text_2 = R.id.tip_text_2;
    public static final int title = R.id.title;
    public static final int topDivider = R.id.topDivider;
    public static final int topic_container = R.id.topic_container;
    public static final int topic_more = R.id.topic_more;
    public static final int totalText = R.id.totalText;
    public static final int tvApplyDate = R.id.tvApplyDate;
    public static final int tvApplyStatus = R.id.tvApplyStatus;
    public static final int tvApplyTitle = R.id.tvApplyTitle;
    public static final int tvIntimacyAction = R.id.tvIntimacyAction;
    public static final int tvIntimacyScore = R.id.tvIntimacyScore;
    public static final int tvIntimacyType = R.id.tvIntimacyType;
    /**
     * tvNickname, tv_nickname, tv_username and pop_nickname are four distinct ids. A lookup with
     * the wrong one returns nothing in a layout that only declares another.
     */
    public static final int tvNickname = R.id.tvNickname;
    public static final int tv_live_status = R.id.tv_live_status;
    /**
     * tv_nickname differs from tvNickname, so findViewById with one of them returns null in a
     * layout that declares only the other.
     */
    public static final int tv_nickname = R.id.tv_nickname;
    public static final int tv_relation_tag = R.id.tv_relation_tag;
    public static final int tv_room_title = R.id.tv_room_title;
    public static final int tv_topic_item_content = R.id.tv_topic_item_content;
    public static final int tv_username = R.id.tv_username;
    public static final int unreadDot = R.id.unreadDot;
    public static final int video_view = R.id.video_view;
    public static final int viewPager = R.id.viewPager;

    private ResourceIdsGroup2() {
    }
}
