package af;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppDrawables {
    public static final int ttcard_button_bg_disabled = R.drawable.ttcard_button_bg_disabled;
    public static final int ttcard_button_bg_enabled = R.drawable.ttcard_button_bg_enabled;

    private AppDrawables() {
    }
}
