package familyboss;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FamilyBossLayouts {
    public static final int itemRankList = R.layout.itemRankList;

    private FamilyBossLayouts() {
    }
}
