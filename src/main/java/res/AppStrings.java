package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppStrings {
    public static final int birthday_saved = R.string.birthday_saved;
    public static final int default_label = R.string.default_label;
    public static final int game_label = R.string.game_label;
    public static final int like_constellation = R.string.like_constellation;
    public static final int like_game = R.string.like_game;
    public static final int like_interest = R.string.like_interest;
    public static final int like_life = R.string.like_life;
    public static final int save_success = R.string.save_success;
    public static final int select_tags_hint = R.string.select_tags_hint;
    public static final int tags_empty_hint = R.string.tags_empty_hint;
    public static final int title_create = R.string.title_create;

    private AppStrings() {
    }
}
