package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class CrashReporter {
    public static final int firstChoiceText = R.string.firstChoiceText;
    public static final int secondChoiceText = R.string.secondChoiceText;
    public static final int uploadProgressText = R.string.uploadProgressText;
    public static final int localizedMessageText = R.string.localizedMessageText;
    public static final int publishSuccessText = R.string.publishSuccessText;
    public static final int secondMessageText = R.string.secondMessageText;
    public static final int messageText = R.string.messageText;

    private CrashReporter() {
    }
}
