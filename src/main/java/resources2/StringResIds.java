package resources2;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringResIds {
    public static final int loadConversationFailed = R.string.loadConversationFailed;
    public static final int cpHouseNotFound = R.string.cpHouseNotFound;
    public static final int unitSecond = R.string.unitSecond;
    public static final int unitMinute = R.string.unitMinute;
    public static final int unitHour = R.string.unitHour;
    public static final int customerServiceUnavailable = R.string.customerServiceUnavailable;
    public static final int privateChatRuleTitle = R.string.privateChatRuleTitle;
    public static final int privateChatRuleContent = R.string.privateChatRuleContent;
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;

    private StringResIds() {
    }
}
