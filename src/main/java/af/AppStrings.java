/*
 * Mirrors string resource ids from R.string as static fields of the same names, so callers can
 * read them through this class. It holds only ids and has no behaviour of its own.
 */
package af;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppStrings {
    /**
     * Each value is copied from R, so it always matches the id the build assigns to that resource.
     */
    public static final int E = R.string.E;
    public static final int ttcard_sub_tag_incomplete = R.string.ttcard_sub_tag_incomplete;
    public static final int ttcard_sub_tag_title = R.string.ttcard_sub_tag_title;
    public static final int ttcard_sub_tag_title_type_69 = R.string.ttcard_sub_tag_title_type_69;
    public static final int ttcard_tag_max_count_reached = R.string.ttcard_tag_max_count_reached;
    public static final int ttcard_tag_none_selected = R.string.ttcard_tag_none_selected;
    public static final int ttcard_title_type_68 = R.string.ttcard_title_type_68;
    public static final int ttcard_title_type_69 = R.string.ttcard_title_type_69;
    public static final int ttcard_title_type_71 = R.string.ttcard_title_type_71;

    /**
     * Private and empty, so the class only holds ids and is never instantiated.
     */
    private AppStrings() {
    }
}
