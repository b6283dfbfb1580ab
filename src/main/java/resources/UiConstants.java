package resources;

import com.cydanix.R;

/**
 * Drawable id of the recharge entrance icon.
 */
public final class UiConstants {
    public static final int placeholderRes = R.drawable.garte_via_icon;

    private UiConstants() {
    }
}
