package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AnimIds {
    public static final int cycleBig = R.anim.cycleBig;
    public static final int cycleSmall = R.anim.cycleSmall;

    private AnimIds() {
    }
}
