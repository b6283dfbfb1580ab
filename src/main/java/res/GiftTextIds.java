package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftTextIds {
    public static final int appliedText = R.string.appliedText;
    public static final int applyText = R.string.applyText;
    public static final int garteViaText = R.string.garteViaText;
    public static final int inviteRewardDesc = R.string.inviteRewardDesc;
    public static final int rejectText = R.string.rejectText;
    public static final int superstarDesc = R.string.superstarDesc;
    public static final int superstarTitle = R.string.superstarTitle;
    public static final int traineeDesc = R.string.traineeDesc;
    public static final int traineeTitle = R.string.traineeTitle;

    private GiftTextIds() {
    }
}
