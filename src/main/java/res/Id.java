/*
 * Holds view ids only. Every field reads R.id, so each value is for finding a view in an inflated
 * hierarchy or assigning one to a view, never for loading a resource. Callers read the fields
 * directly, and there is no method, state or order of calls. A view id need only be unique within
 * the hierarchy searched, so one value here may match views in several layouts, and a lookup
 * searches only under the view it starts from.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Id {
    public static final int buyArrowIcon = R.id.buyArrowIcon;
    public static final int buyCheckIcon = R.id.buyCheckIcon;
    public static final int buyIcon = R.id.buyIcon;
    public static final int buyOriginalPriceText = R.id.buyOriginalPriceText;
    public static final int buyPriceText = R.id.buyPriceText;
    public static final int buyTagText = R.id.buyTagText;
    public static final int buyTitleText = R.id.buyTitleText;
    /**
     * Holds the same value as FragmentContainer.container and FriendLivePresenter.container, since
     * all three read R.id.container.
     */
    public static final int container = R.id.container;
    public static final int flow = R.id.flow;
    public static final int flow_first = R.id.flow_first;
    public static final int image_arrow = R.id.image_arrow;
    public static final int image_back = R.id.image_back;
    public static final int image_badge = R.id.image_badge;
    /**
     * The empty-state views use image_empty_icon plus text_empty_action, text_empty_message and
     * text_empty_title. ASCII order places those text ids far from this one.
     */
    public static final int image_empty_icon = R.id.image_empty_icon;
    public static final int image_end = R.id.image_end;
    public static final int image_icon = R.id.image_icon;
    /**
     * image_icon_1 to image_icon_3 are three independent ids. Nothing here makes their values
     * consecutive, so address each through its field, not by offset from image_icon_1.
     */
    public static final int image_icon_1 = R.id.image_icon_1;
    public static final int image_icon_2 = R.id.image_icon_2;
    public static final int image_icon_3 = R.id.image_icon_3;
    public static final int image_more = R.id.image_more;
    public static final int image_reward_icon = R.id.image_reward_icon;
    public static final int image_start = R.id.image_start;
    public static final int layout_content = R.id.layout_content;
    public static final int layout_fans = R.id.layout_fans;
    public static final int layout_first = R.id.layout_first;
    public static final int layout_follow = R.id.layout_follow;
    public static final int layout_second = R.id.layout_second;
    public static final int line_bottom = R.id.line_bottom;
    public static final int moreDivider = R.id.moreDivider;
    public static final int moreIcon = R.id.moreIcon;
    public static final int moreSubtitle = R.id.moreSubtitle;
    public static final int moreTitle = R.id.moreTitle;
    /**
     * progress_bar and vipProgressBar are different ids, and each finds only the view declared
     * with it.
     */
    public static final int progress_bar = R.id.progress_bar;
    public static final int restrictionDivider = R.id.restrictionDivider;
    public static final int restrictionText = R.id.restrictionText;
    public static final int switchButton = R.id.switchButton;
    public static final int switchTitle = R.id.switchTitle;
    public static final int text_action = R.id.text_action;
    public static final int text_button = R.id.text_button;
    public static final int text_countdown_hour = R.id.text_countdown_hour;
    public static final int text_desc = R.id.text_desc;
    public static final int text_discount = R.id.text_discount;
    public static final int text_empty_action = R.id.text_empty_action;
    public static final int text_empty_message = R.id.text_empty_message;
    public static final int text_empty_title = R.id.text_empty_title;
    public static final int text_fans_count = R.id.text_fans_count;
    public static final int text_fans_label = R.id.text_fans_label;
    public static final int text_follow_count = R.id.text_follow_count;
    public static final int text_follow_label = R.id.text_follow_label;
    public static final int text_friends_count = R.id.text_friends_count;
    public static final int text_friends_label = R.id.text_friends_label;
    public static final int text_label = R.id.text_label;
    /**
     * The text_limit_ entries are distinct from text_discount, text_original_price and text_price.
     * Filling one set does not touch views that carry the other set's ids.
     */
    public static final int text_limit_discount = R.id.text_limit_discount;
    public static final int text_limit_original_price = R.id.text_limit_original_price;
    public static final int text_limit_price = R.id.text_limit_price;
    public static final int text_limit_subtitle = R.id.text_limit_subtitle;
    public static final int text_limit_title = R.id.text_limit_title;
    public static final int text_original_price = R.id.text_original_price;
    public static final int text_price = R.id.text_price;
    public static final int text_privilege_title = R.id.text_privilege_title;
    public static final int text_reward_title = R.id.text_reward_title;
    public static final int text_reward_value = R.id.text_reward_value;
    public static final int text_subtitle = R.id.text_subtitle;
    public static final int text_title = R.id.text_title;
    public static final int text_toolbar_title = R.id.text_toolbar_title;
    public static final int text_unit = R.id.text_unit;
    public static final int text_value = R.id.text_value;
    /**
     * The vip… ids follow the text_… ones because 't' sorts before 'v'. Within the group, the
     * vipV2 ids follow vipProgressBar because uppercase 'V' sorts after 'P'.
     */
    public static final int vipActionText = R.id.vipActionText;
    public static final int vipAvatar = R.id.vipAvatar;
    public static final int vipDescriptionText = R.id.vipDescriptionText;
    public static final int vipDurationText = R.id.vipDurationText;
    public static final int vipFrameIcon = R.id.vipFrameIcon;
    public static final int vipLevelIcon = R.id.vipLevelIcon;
    public static final int vipNameText = R.id.vipNameText;
    public static final int vipOriginalPriceText = R.id.vipOriginalPriceText;
    public static final int vipPriceText = R.id.vipPriceText;
    public static final int vipProgressBar = R.id.vipProgressBar;
    /**
     * The vipV2 ids parallel several vip ones (description, price, original price), but they are
     * distinct R.id entries. A vip id will not find a vipV2 view, so code for each layout must use
     * its own set.
     */
    public static final int vipV2ArrowIcon = R.id.vipV2ArrowIcon;
    public static final int vipV2BackIcon = R.id.vipV2BackIcon;
    public static final int vipV2BadgeIcon = R.id.vipV2BadgeIcon;
    public static final int vipV2CloseIcon = R.id.vipV2CloseIcon;
    public static final int vipV2CrownIcon = R.id.vipV2CrownIcon;
    public static final int vipV2DescriptionText = R.id.vipV2DescriptionText;
    public static final int vipV2Icon = R.id.vipV2Icon;
    public static final int vipV2InfoLayout = R.id.vipV2InfoLayout;
    public static final int vipV2InnerLayout = R.id.vipV2InnerLayout;
    public static final int vipV2OriginalPriceText = R.id.vipV2OriginalPriceText;
    public static final int vipV2PriceText = R.id.vipV2PriceText;
    public static final int vipV2TipText = R.id.vipV2TipText;
    public static final int vipV2TitleText = R.id.vipV2TitleText;

    /**
     * Private and empty, so no instance exists and the class only groups its constants.
     */
    private Id() {
    }
}
