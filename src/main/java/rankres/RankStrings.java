package rankres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RankStrings {
    public static final int LEVEL_UP_HINT = R.string.LEVEL_UP_HINT;
    public static final int NO_RANK_TEXT = R.string.NO_RANK_TEXT;
    public static final int SCORE_HTML = R.string.SCORE_HTML;
    public static final int SCORE_TEXT = R.string.SCORE_TEXT;
    public static final int TITLE_TEXT = R.string.TITLE_TEXT;

    private RankStrings() {
    }
}
