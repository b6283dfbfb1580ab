package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Drawables {
    public static final int STAR_BG_LTR = R.drawable.STAR_BG_LTR;
    public static final int STAR_BG_RTL = R.drawable.STAR_BG_RTL;
    public static final int backIcon = R.drawable.backIcon;

    private Drawables() {
    }
}
