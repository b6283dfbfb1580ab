package ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableResIds {
    public static final int refactor_ic_back_black = R.drawable.refactor_ic_back_black;

    private DrawableResIds() {
    }
}
