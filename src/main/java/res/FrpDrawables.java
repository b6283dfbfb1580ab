package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FrpDrawables {
    public static final int frpRechargeRewardBg = R.drawable.frpRechargeRewardBg;

    private FrpDrawables() {
    }
}
