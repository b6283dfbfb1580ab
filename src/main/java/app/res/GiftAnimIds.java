package app.res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftAnimIds {
    public static final int enter = R.anim.enter;
    public static final int exit = R.anim.exit;

    private GiftAnimIds() {
    }
}
