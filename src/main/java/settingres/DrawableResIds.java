package settingres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableResIds {
    public static final int backIcon = R.drawable.backIcon;

    private DrawableResIds() {
    }
}
