package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Layouts {
    public static final int view_game_token_display = R.layout.view_game_token_display;

    private Layouts() {
    }
}
