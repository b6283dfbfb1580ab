package moment;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MomentDrawables {
    public static final int bg_finish_disabled = R.drawable.bg_finish_disabled;
    public static final int bg_finish_enabled = R.drawable.bg_finish_enabled;

    private MomentDrawables() {
    }
}
