package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes {
    public static final int post_select_album_all_empty = R.string.post_select_album_all_empty;
    public static final int post_select_album_category_empty = R.string.post_select_album_category_empty;

    private StringRes() {
    }
}
