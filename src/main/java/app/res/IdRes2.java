package app.res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class IdRes2 {
    public static final int imageViewAvatar = R.id.imageViewAvatar;
    public static final int textViewName = R.id.textViewName;

    private IdRes2() {
    }
}
