/*
 * Collects layout ids for pages, tabs, emoji and preview items, and the refresh header, as int
 * constants to inflate through this class instead of R.
 */
package app.uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    /**
     * A layout, distinct from the view id ViewIds.PAGE_DOT, even though the names share a stem.
     */
    public static final int PAGE_DOT_ITEM = R.layout.PAGE_DOT_ITEM;
    public static final int bottomNavigationBar = R.layout.bottomNavigationBar;
    public static final int container = R.layout.container;
    public static final int emojiGifItem = R.layout.emojiGifItem;
    public static final int emojiPreviewItem = R.layout.emojiPreviewItem;
    public static final int gifEmojiItem = R.layout.gifEmojiItem;
    public static final int itemGifEmoji = R.layout.itemGifEmoji;
    public static final int layout_custom_tab_xx = R.layout.layout_custom_tab_xx;
    public static final int picturePreviewItem = R.layout.picturePreviewItem;
    public static final int previewPageItem = R.layout.previewPageItem;
    public static final int previewPoint = R.layout.previewPoint;
    public static final int refreshHeaderLayout = R.layout.refreshHeaderLayout;

    /**
     * No instances are made.
     */
    private LayoutIds() {
    }
}
