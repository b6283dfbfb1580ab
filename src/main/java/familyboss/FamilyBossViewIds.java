package familyboss;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FamilyBossViewIds {
    public static final int ivAvatar = R.id.ivAvatar;
    public static final int tvNickname = R.id.tvNickname;
    public static final int tvRank = R.id.tvRank;
    public static final int tvValue = R.id.tvValue;

    private FamilyBossViewIds() {
    }
}
