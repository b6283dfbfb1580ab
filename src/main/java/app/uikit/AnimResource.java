package app.uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimResource {
    public static final int anim_hide = R.anim.anim_hide;
    public static final int bannerIn = R.anim.bannerIn;
    public static final int bannerOut = R.anim.bannerOut;

    private AnimResource() {
    }
}
