package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Drawables {
    public static final int b = R.drawable.b;
    public static final int jackpotNumberBackground = R.drawable.jackpotNumberBackground;
    public static final int topRoundBackground = R.drawable.topRoundBackground;

    private Drawables() {
    }
}
