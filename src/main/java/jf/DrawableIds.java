package jf;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableIds {
    public static final int bg_gradient_red_button = R.drawable.bg_gradient_red_button;
    public static final int family_bt_expert_confirm_bg = R.drawable.family_bt_expert_confirm_bg;
    public static final int family_ic_task_gl = R.drawable.family_ic_task_gl;
    public static final int family_ic_task_rp = R.drawable.family_ic_task_rp;

    private DrawableIds() {
    }
}
