package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FrpStrings {
    public static final int frpNoFamilyTip = R.string.frpNoFamilyTip;
    public static final int frpRewardDesc = R.string.frpRewardDesc;
    public static final int frpSendSuccess = R.string.frpSendSuccess;

    private FrpStrings() {
    }
}
