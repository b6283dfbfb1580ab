package res;

import com.cydanix.R;

/**
 * Resource ids read by name (mesh game texts). Each field points at the resource of the same name in R.
 */
public final class Locale {
    public static final int game_mesh_effect_selcet_toast = R.string.game_mesh_effect_selcet_toast;

    private Locale() {
    }
}
