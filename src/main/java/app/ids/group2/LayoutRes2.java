/*
 * Holds the layout ids inflated by the moment, topic, comment, emoji popup and friend-invite
 * views, each equal to the R.layout entry of the same name. The fields are ids for LayoutInflater
 * or setContentView. Which child views a layout contains is fixed by its XML, and its views are
 * looked up with the id constants in ResourceIdsGroup2. Nothing here is computed or changes at run
 * time.
 */
package app.ids.group2;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutRes2 {
    public static final int activityMomentTopics = R.layout.activityMomentTopics;
    public static final int dialog_recommend_friend_tip = R.layout.dialog_recommend_friend_tip;
    public static final int dynamic_fragment_comment_emojin = R.layout.dynamic_fragment_comment_emojin;
    public static final int dynamic_pop_animation = R.layout.dynamic_pop_animation;
    public static final int emojiPopupItem = R.layout.emojiPopupItem;
    public static final int fragment_friend_item_list = R.layout.fragment_friend_item_list;
    public static final int friendFloatLiving = R.layout.friendFloatLiving;
    /**
     * The invite and received friend items are two layouts. An adapter showing both kinds has to
     * inflate the matching one for each row.
     */
    public static final int itemRalrirelFriendInvite = R.layout.itemRalrirelFriendInvite;
    public static final int itemRalrirelFriendReceived = R.layout.itemRalrirelFriendReceived;
    public static final int item_comment_emojin = R.layout.item_comment_emojin;
    public static final int momentCardComment = R.layout.momentCardComment;
    public static final int momentCommentSheetDialog = R.layout.momentCommentSheetDialog;
    public static final int momentDragLayout = R.layout.momentDragLayout;
    public static final int momentListFriendRecommend = R.layout.momentListFriendRecommend;
    public static final int momentPreview = R.layout.momentPreview;
    public static final int moment_friend_top_notify = R.layout.moment_friend_top_notify;
    public static final int moment_topic_item = R.layout.moment_topic_item;
    public static final int moment_topic_list = R.layout.moment_topic_list;
    public static final int moment_topics_page_item_view = R.layout.moment_topics_page_item_view;
    /**
     * popup_menu holds the list of entries, and popupMenuItem is one entry within it.
     * popup_emoji_menu and emojiPopupItem are a separate emoji pair.
     */
    public static final int popupMenuItem = R.layout.popupMenuItem;
    public static final int popup_emoji_menu = R.layout.popup_emoji_menu;
    public static final int popup_menu = R.layout.popup_menu;
    public static final int replyNotificationItem = R.layout.replyNotificationItem;
    /**
     * view_recommendation_top_tip and dialog_recommend_friend_tip are distinct layouts, one laid
     * inline and one shown as a dialog body.
     */
    public static final int view_recommendation_top_tip = R.layout.view_recommendation_top_tip;

    private LayoutRes2() {
    }
}
