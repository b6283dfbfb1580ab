package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimationRes {
    public static final int effectEnter = R.anim.effectEnter;
    public static final int fadeIn = R.anim.fadeIn;
    public static final int favorAnim = R.anim.favorAnim;
    public static final int giftNumber = R.anim.giftNumber;
    public static final int heartAnimEven = R.anim.heartAnimEven;
    public static final int heartAnimOdd = R.anim.heartAnimOdd;
    public static final int roseCountAnim = R.anim.roseCountAnim;
    public static final int slideIn = R.anim.slideIn;
    public static final int slideInHighPrice = R.anim.slideInHighPrice;
    public static final int starAnimation1 = R.anim.starAnimation1;
    public static final int starAnimation2 = R.anim.starAnimation2;

    private AnimationRes() {
    }
}
