package resid.secondary;

import com.cydanix.R;

/**
 * Name and value must change together, since nothing enforces the match.
 */
public final class SecondaryValueIds {
    public static final int value2131558923 = 2131558923;
    public static final int value2131558924 = 2131558924;
    public static final int value2131558990 = 2131558990;
    public static final int value2131559001 = 2131559001;

    // Names that callers read; each points at the resource of the same name.
    public static final int fragmentMemberMine = R.layout.fragmentMemberMine;
    public static final int fragmentMemberMineV2 = R.layout.fragmentMemberMineV2;
}
