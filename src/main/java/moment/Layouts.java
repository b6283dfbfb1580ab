package moment;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Layouts {
    public static final int FLOAT_VIEW_BADGE = R.layout.FLOAT_VIEW_BADGE;
    public static final int friendStateRow = R.layout.friendStateRow;
    public static final int noMoreData = R.layout.noMoreData;
    public static final int titleHeader = R.layout.titleHeader;
    public static final int titleHeaderSheet = R.layout.titleHeaderSheet;

    private Layouts() {
    }
}
