package relation;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Drawables {
    public static final int HOME_PLAYMATE_DEFAULT_BG = R.drawable.HOME_PLAYMATE_DEFAULT_BG;

    private Drawables() {
    }
}
