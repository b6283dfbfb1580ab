package memberres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Colors {
    public static final int toolbarBackground = R.color.toolbarBackground;

    private Colors() {
    }
}
