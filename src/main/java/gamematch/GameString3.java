package gamematch;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GameString3 {
    public static final int FANS = R.string.FANS;
    public static final int FOLLOWED = R.string.FOLLOWED;
    public static final int FRIEND = R.string.FRIEND;
    public static final int INVITED = R.string.INVITED;
    public static final int MYSELF = R.string.MYSELF;
    public static final int REFUSE_TO_PLAY = R.string.REFUSE_TO_PLAY;

    private GameString3() {
    }
}
