package familyboss;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FamilyAnimationCallback {
    public static final int bgRewardRecords = R.drawable.bgRewardRecords;

    private FamilyAnimationCallback() {
    }
}
