package commonres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ResIds {
    public static final int DAY = R.string.DAY;

    private ResIds() {
    }
}
