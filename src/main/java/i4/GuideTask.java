package i4;

import com.cydanix.R;

/**
 * Resource ids read by name (create-game-room page). Each field points at the resource of the same name in R.
 */
public final class GuideTask {
    public static final int create_room = R.string.create_room;

    private GuideTask() {
    }
}
