package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RankStrings {
    public static final int INSTRUCTIONS_TITLE = R.string.INSTRUCTIONS_TITLE;
    public static final int LEVEL_UP_SCORE = R.string.LEVEL_UP_SCORE;
    public static final int NOT_ON_LIST = R.string.NOT_ON_LIST;
    public static final int WIN_COUNT = R.string.WIN_COUNT;
    public static final int WIN_COUNT_HTML = R.string.WIN_COUNT_HTML;

    private RankStrings() {
    }
}
