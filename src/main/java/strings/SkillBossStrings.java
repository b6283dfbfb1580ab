package strings;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class SkillBossStrings {
    public static final int bossName = R.string.bossName;
    public static final int damageValue = R.string.damageValue;
    public static final int notRanked = R.string.notRanked;
    public static final int sb_dialog_open_no_rank = R.string.sb_dialog_open_no_rank;
    public static final int sb_dialog_open_title = R.string.sb_dialog_open_title;

    private SkillBossStrings() {
    }
}
