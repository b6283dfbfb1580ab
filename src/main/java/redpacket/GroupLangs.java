package redpacket;

import com.cydanix.R;

/**
 * String ids of the family red packets read by name. Each field points at the resource of the same name in R.
 */
public final class GroupLangs {
    public static final int frpPeopleNum = R.string.frpPeopleNum;
    public static final int frpJustLabel = R.string.frpJustLabel;
    public static final int frpGlobalLabel = R.string.frpGlobalLabel;

    private GroupLangs() {
    }
}
