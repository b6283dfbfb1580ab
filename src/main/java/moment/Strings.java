package moment;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Strings {
    public static final int commentCountTitle = R.string.commentCountTitle;
    public static final int hotCommentsTitle = R.string.hotCommentsTitle;
    public static final int noCommentsTitle = R.string.noCommentsTitle;

    private Strings() {
    }
}
