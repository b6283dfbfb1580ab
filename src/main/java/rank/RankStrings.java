/*
 * Holds sixteen string resource ids for the rank screens as public static int constants. Each is
 * set from R.string when the class is initialized, and the class has nothing else. A class with
 * the same simple name in the rankres package holds a different set of ids, so an import must name
 * the right package.
 */
package rank;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RankStrings {
    public static final int anchorRank = R.string.anchorRank;
    public static final int badgeRank = R.string.badgeRank;
    public static final int bottomScoreFormat = R.string.bottomScoreFormat;
    public static final int charmRank = R.string.charmRank;
    public static final int cpRank = R.string.cpRank;
    public static final int cpTitle = R.string.cpTitle;
    public static final int familyRank = R.string.familyRank;
    public static final int htmlScore = R.string.htmlScore;
    public static final int levelUp = R.string.levelUp;
    public static final int levelUpScoreFormat = R.string.levelUpScoreFormat;
    public static final int noCpHint = R.string.noCpHint;
    public static final int noRank = R.string.noRank;
    public static final int offlineTip = R.string.offlineTip;
    public static final int rankListTitle = R.string.rankListTitle;
    public static final int richManRank = R.string.richManRank;
    public static final int scoreFormat = R.string.scoreFormat;

    /**
     * The private constructor keeps the class from being instantiated, so the ids are read only as
     * static RankStrings fields.
     */
    private RankStrings() {
    }
}
