package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MomentDrawables {
    public static final int bg_release_enabled = R.drawable.bg_release_enabled;

    private MomentDrawables() {
    }
}
