package roomboss;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RoomBossMessageIds {
    public static final int attackRewardMessage = R.string.attackRewardMessage;
    public static final int attackTypeOtherName = R.string.attackTypeOtherName;
    public static final int attackTypeZeroName = R.string.attackTypeZeroName;
    public static final int topDamageRewardMessage = R.string.topDamageRewardMessage;

    private RoomBossMessageIds() {
    }
}
