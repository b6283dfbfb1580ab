package baseres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes {
    public static final int default_avatar = R.drawable.default_avatar;

    private DrawableRes() {
    }
}
