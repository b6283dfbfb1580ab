package relation;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class IntimacyStringIds {
    public static final int relationLevel2Label = R.string.relationLevel2Label;
    public static final int relationLevel3Label = R.string.relationLevel3Label;
    public static final int relationLevel4Label = R.string.relationLevel4Label;

    private IntimacyStringIds() {
    }
}
