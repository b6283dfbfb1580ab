package app.res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftStringIds {
    public static final int please_select_gift = R.string.please_select_gift;
    public static final int select_member_before_operation = R.string.select_member_before_operation;

    private GiftStringIds() {
    }
}
