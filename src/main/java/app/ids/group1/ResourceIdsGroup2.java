package app.ids.group1;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ResourceIdsGroup2 {
    public static final int blackListItem = R.layout.blackListItem;

    private ResourceIdsGroup2() {
    }
}
