package memberres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Strings {
    public static final int copySuccess = R.string.copySuccess;
    public static final int familyRoleMember = R.string.familyRoleMember;
    public static final int ipLocationLabel = R.string.ipLocationLabel;
    public static final int pledgeHint = R.string.pledgeHint;
    public static final int tabIntimacy = R.string.tabIntimacy;
    public static final int tabMoments = R.string.tabMoments;
    public static final int tabSkills = R.string.tabSkills;
    public static final int youngModeUnavailable = R.string.youngModeUnavailable;

    private Strings() {
    }
}
