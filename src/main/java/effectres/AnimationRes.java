package effectres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimationRes {
    public static final int angelEnter = R.anim.angelEnter;
    public static final int starFlash = R.anim.starFlash;
    public static final int starTwinkle1 = R.anim.starTwinkle1;
    public static final int starTwinkle2 = R.anim.starTwinkle2;
    public static final int topGlow = R.anim.topGlow;

    private AnimationRes() {
    }
}
