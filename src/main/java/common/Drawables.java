package common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Drawables {
    public static final int emptyPlaceholderIcon = R.drawable.emptyPlaceholderIcon;

    private Drawables() {
    }
}
