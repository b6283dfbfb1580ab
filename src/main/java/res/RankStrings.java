package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RankStrings {
    public static final int cpTitleLabel = R.string.cpTitleLabel;
    public static final int cpTitleString = R.string.cpTitleString;
    public static final int headerScoreFormat = R.string.headerScoreFormat;
    public static final int headerScoreLabel = R.string.headerScoreLabel;
    public static final int levelUpFormat = R.string.levelUpFormat;
    public static final int noRankString = R.string.noRankString;
    public static final int rankGapLabel = R.string.rankGapLabel;
    public static final int scoreFormat = R.string.scoreFormat;
    public static final int scoreLabel = R.string.scoreLabel;
    public static final int unrankedLabel = R.string.unrankedLabel;

    private RankStrings() {
    }
}
