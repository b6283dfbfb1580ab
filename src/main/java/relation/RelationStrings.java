package relation;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RelationStrings {
    public static final int agreeLabel = R.string.agreeLabel;
    public static final int agreedLabel = R.string.agreedLabel;
    public static final int emptyMembers = R.string.emptyMembers;
    public static final int inviteSuccess = R.string.inviteSuccess;
    public static final int levelText = R.string.levelText;
    public static final int membersLoadFailed = R.string.membersLoadFailed;
    public static final int playmateApplied = R.string.playmateApplied;
    public static final int playmateApply = R.string.playmateApply;
    public static final int tabAgreed = R.string.tabAgreed;
    public static final int tabApplying = R.string.tabApplying;
    public static final int tabPlaymates = R.string.tabPlaymates;

    private RelationStrings() {
    }
}
