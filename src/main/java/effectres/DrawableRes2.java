package effectres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes2 {
    public static final int avatarPlaceholder = R.drawable.avatarPlaceholder;
    public static final int bottomGlow = R.drawable.bottomGlow;
    public static final int flower1 = R.drawable.flower1;
    public static final int flower2 = R.drawable.flower2;
    public static final int flower3 = R.drawable.flower3;
    public static final int flower4 = R.drawable.flower4;
    public static final int halo = R.drawable.halo;
    public static final int heart = R.drawable.heart;
    public static final int star = R.drawable.star;
    public static final int starFlash = R.drawable.starFlash;
    public static final int topGlow = R.drawable.topGlow;

    private DrawableRes2() {
    }
}
