package moment;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Ids {
    public static final int commentContent = R.id.commentContent;
    public static final int friendStateList = R.id.friendStateList;
    public static final int noMoreDataText = R.id.noMoreDataText;

    private Ids() {
    }
}
