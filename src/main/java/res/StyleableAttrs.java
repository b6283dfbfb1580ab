package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StyleableAttrs {
    public static final int[] JalleRaPagerView = R.styleable.JalleRaPagerView;
    public static final int JalleRaPagerView_hasDirector = R.styleable.JalleRaPagerView_hasDirector;
    public static final int JalleRaPagerView_reportShowSensors = R.styleable.JalleRaPagerView_reportShowSensors;

    private StyleableAttrs() {
    }
}
