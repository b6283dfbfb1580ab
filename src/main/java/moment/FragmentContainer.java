package moment;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FragmentContainer {
    public static final int badgeDialogItemView = R.layout.badgeDialogItemView;
    public static final int dialogBadgeDetail = R.layout.dialogBadgeDetail;
    public static final int fragmentBadgeList = R.layout.fragmentBadgeList;
    public static final int fragmentBadgeMain = R.layout.fragmentBadgeMain;
    public static final int itemViewBadgeItem = R.layout.itemViewBadgeItem;

    private FragmentContainer() {
    }
}
