package giftres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimationRes {
    public static final int alpha_in = R.anim.alpha_in;
    public static final int gift_falling_1 = R.anim.gift_falling_1;
    public static final int gift_falling_2 = R.anim.gift_falling_2;
    public static final int gift_scale_1 = R.anim.gift_scale_1;
    public static final int gift_scale_2 = R.anim.gift_scale_2;
    public static final int gift_super_move = R.anim.gift_super_move;
    public static final int gift_widen_1 = R.anim.gift_widen_1;
    public static final int gift_widen_2 = R.anim.gift_widen_2;
    public static final int rotate_2 = R.anim.rotate_2;

    private AnimationRes() {
    }
}
