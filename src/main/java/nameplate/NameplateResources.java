package nameplate;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class NameplateResources {
    public static final int FAMILY_NAMEPLATES = R.string.FAMILY_NAMEPLATES;

    private NameplateResources() {
    }
}
