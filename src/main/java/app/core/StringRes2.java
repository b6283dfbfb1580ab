package app.core;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes2 {
    public static final int emptyGiftId = R.string.emptyGiftId;
    public static final int emptyTarget = R.string.emptyTarget;
    public static final int freeGiftCountdownHint = R.string.freeGiftCountdownHint;
    public static final int guardSuccess = R.string.guardSuccess;
    public static final int receiver_not_on_mic = R.string.receiver_not_on_mic;

    private StringRes2() {
    }
}
