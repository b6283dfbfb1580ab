package bn;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes {
    public static final int bg_caravan_round_white = R.drawable.bg_caravan_round_white;
    public static final int bg_caravan_start_disable = R.drawable.bg_caravan_start_disable;
    public static final int bg_caravan_start_enabled = R.drawable.bg_caravan_start_enabled;
    public static final int bg_common_t3_solid_20 = R.drawable.bg_common_t3_solid_20;
    public static final int caravan_learn_bg_ani = R.drawable.caravan_learn_bg_ani;

    private DrawableRes() {
    }
}
