package base;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes {
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int delete = R.string.delete;
    public static final int delete_moment_confirm = R.string.delete_moment_confirm;
    public static final int more_actions = R.string.more_actions;

    private StringRes() {
    }
}
