package wn;

import com.cydanix.R;

/**
 * Resource ids read by name (game entry views). Each field points at the resource of the same name in R.
 */
public final class GuideTask {
    public static final int game_entry_title = R.string.game_entry_title;
    public static final int more_games_default_text = R.string.more_games_default_text;
    public static final int game_meta_type_2_tag = R.string.game_meta_type_2_tag;
    public static final int game_meta_type_3_tag = R.string.game_meta_type_3_tag;

    private GuideTask() {
    }
}
