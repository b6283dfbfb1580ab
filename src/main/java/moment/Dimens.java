package moment;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Dimens {
    public static final int commentMarginOneLevel = R.dimen.commentMarginOneLevel;
    public static final int commentMarginReply = R.dimen.commentMarginReply;

    private Dimens() {
    }
}
