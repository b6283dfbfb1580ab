package oldcard;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class OldCardLayoutIds {
    public static final int oldCardItem = R.layout.oldCardItem;

    private OldCardLayoutIds() {
    }
}
