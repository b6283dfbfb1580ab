package app.rank;

import com.cydanix.R;

/**
 * String ids the room transaction flow dialog reads by name.
 */
public final class RankTexts {
    public static final int headerFormat = R.string.rankFlowHeaderFormat;
    public static final int levelUpFormat = R.string.levelUpFormat;
    public static final int rankEmpty = R.string.rankFlowEmpty;
    public static final int scoreFormat = R.string.scoreFormat;

    private RankTexts() {
    }
}
