package uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StyleableResource {
    public static final int[] GradientTextView = R.styleable.GradientTextView;
    public static final int GradientTextView_endColor = R.styleable.GradientTextView_endColor;
    public static final int GradientTextView_startColor = R.styleable.GradientTextView_startColor;

    private StyleableResource() {
    }
}
