/*
 * Collects the drawable ids for empty, error and network-retry placeholders and for the rose item
 * backgrounds. Each field equals the R.drawable entry of the same name, and the class holds no
 * state.
 */
package app.ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class PlaceholderImages {
    public static final int NET_WORK_ERROR = R.drawable.NET_WORK_ERROR;
    public static final int NO_DATA = R.drawable.NO_DATA;
    public static final int emptyImage = R.drawable.emptyImage;
    public static final int emptyStateImage = R.drawable.emptyStateImage;
    public static final int errorImage = R.drawable.errorImage;
    public static final int ic_empty_box = R.drawable.ic_empty_box;
    public static final int networkRetryIcon = R.drawable.networkRetryIcon;
    public static final int retryableErrorImage = R.drawable.retryableErrorImage;
    /**
     * The dialog and list rose backgrounds are four separate drawables with four ids. A
     * normal/selected swap has to stay within one pair, and editing one pair's drawable leaves the
     * other pair as it was.
     */
    public static final int rose_dialog_item_normal_bg = R.drawable.rose_dialog_item_normal_bg;
    public static final int rose_dialog_item_selected_bg = R.drawable.rose_dialog_item_selected_bg;
    public static final int rose_item_normal_bg = R.drawable.rose_item_normal_bg;
    public static final int rose_item_selected_bg = R.drawable.rose_item_selected_bg;

    private PlaceholderImages() {
    }
}
