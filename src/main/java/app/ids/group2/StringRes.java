package app.ids.group2;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes {
    public static final int comment_id_empty_tip = R.string.comment_id_empty_tip;
    public static final int moment_collapse = R.string.moment_collapse;
    public static final int moment_expand = R.string.moment_expand;

    private StringRes() {
    }
}
