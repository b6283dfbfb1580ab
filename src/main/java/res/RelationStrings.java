package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RelationStrings {
    public static final int playmateTitle = R.string.playmateTitle;
    public static final int rankFallback = R.string.rankFallback;
    public static final int rankTitle = R.string.rankTitle;
    public static final int recommendTitle = R.string.recommendTitle;
    public static final int residueTimesFallback = R.string.residueTimesFallback;
    public static final int residueTimesTitle = R.string.residueTimesTitle;

    private RelationStrings() {
    }
}
