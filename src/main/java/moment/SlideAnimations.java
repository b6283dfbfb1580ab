package moment;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class SlideAnimations {
    public static final int SLIDE_IN = R.anim.SLIDE_IN;
    public static final int SLIDE_LEFT = R.anim.SLIDE_LEFT;
    public static final int SLIDE_OUT = R.anim.SLIDE_OUT;
    public static final int SLIDE_RIGHT = R.anim.SLIDE_RIGHT;

    private SlideAnimations() {
    }
}
