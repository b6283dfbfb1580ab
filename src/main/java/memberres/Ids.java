package memberres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Ids {
    public static final int tabUnreadCount = R.id.tabUnreadCount;

    private Ids() {
    }
}
