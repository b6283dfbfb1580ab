package app.permission3;

import com.cydanix.R;

/**
 * Layouts of the permission screen: the screen itself and one permission description item.
 */
public final class PermissionLayout {
    public static final int LAYOUT_PERMISSION_ACTIVITY = R.layout.activity_permission;
    public static final int LAYOUT_ITEM_DESC = R.layout.item_desc;

    private PermissionLayout() {
    }
}
