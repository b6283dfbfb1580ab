package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GameStrings {
    public static final int game_exit_action_cancel = R.string.game_exit_action_cancel;
    public static final int game_exit_action_ok = R.string.game_exit_action_ok;
    public static final int game_should_exit = R.string.game_should_exit;

    private GameStrings() {
    }
}
