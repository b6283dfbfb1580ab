/*
 * Collects view ids for page dots, emoji and preview images, avatars, tabs, tags and the overlay,
 * as int constants for view lookups through this class instead of R.
 */
package app.uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ViewIds {
    public static final int PAGE_DOT = R.id.PAGE_DOT;
    public static final int bubble_arrow = R.id.bubble_arrow;
    public static final int containerFragment = R.id.containerFragment;
    public static final int emojiImage = R.id.emojiImage;
    public static final int emojiName = R.id.emojiName;
    public static final int gifEmojiImage = R.id.gifEmojiImage;
    /**
     * Same id as app.update.ViewIdRes.headerText, so both give one value.
     */
    public static final int headerText = R.id.headerText;
    public static final int iv_normal = R.id.iv_normal;
    public static final int layoutOverlay = R.id.layoutOverlay;
    public static final int pointDot = R.id.pointDot;
    public static final int previewImage = R.id.previewImage;
    public static final int previewPhoto = R.id.previewPhoto;
    public static final int staticAvatar = R.id.staticAvatar;
    /**
     * statusBarDefaultColor and statusBarFallbackColor are view ids, not color values.
     */
    public static final int statusBarDefaultColor = R.id.statusBarDefaultColor;
    public static final int statusBarFallbackColor = R.id.statusBarFallbackColor;
    public static final int svgaAvatar = R.id.svgaAvatar;
    public static final int svgaImageView = R.id.svgaImageView;
    public static final int tabContainer = R.id.tabContainer;
    /**
     * Points at R.id.tabText, not a tabTitleTv id; tab_title below points at the same id, so both
     * names find the same view.
     */
    public static final int tabTitleTv = R.id.tabText;
    public static final int tab_indicator = R.id.tab_indicator;
    public static final int tab_new_tips = R.id.tab_new_tips;
    public static final int tab_title = R.id.tabText;
    public static final int tag_icon = R.id.tag_icon;
    public static final int tag_text = R.id.tag_text;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_name = R.id.tv_name;
    public static final int view_tab_bg = R.id.view_tab_bg;

    /**
     * No instances are made.
     */
    private ViewIds() {
    }
}
