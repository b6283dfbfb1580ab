package gamematch;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GameMatchStrings {
    public static final int noRecentPlays = R.string.noRecentPlays;
    public static final int recentPlays = R.string.recentPlays;

    private GameMatchStrings() {
    }
}
