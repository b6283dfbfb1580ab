package familyboss;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FamilyBossMessageIds {
    public static final int attackRewardMessage = R.string.attackRewardMessage;
    public static final int attackTypeOtherName = R.string.attackTypeOtherName;
    public static final int attackTypeZeroName = R.string.attackTypeZeroName;
    public static final int family_boss_open_dialog_open_title = R.string.family_boss_open_dialog_open_title;
    public static final int rewardSuffix = R.string.rewardSuffix;
    public static final int topDamageRewardMessage = R.string.topDamageRewardMessage;

    private FamilyBossMessageIds() {
    }
}
