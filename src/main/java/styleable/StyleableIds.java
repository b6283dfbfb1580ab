package styleable;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StyleableIds {
    public static final int[] ShadowTextView = R.styleable.ShadowTextView;
    public static final int ShadowTextView_backgroundColor = R.styleable.ShadowTextView_backgroundColor;
    public static final int ShadowTextView_cornerRadius = R.styleable.ShadowTextView_cornerRadius;
    public static final int ShadowTextView_shadowColor = R.styleable.ShadowTextView_shadowColor;
    public static final int ShadowTextView_shadowDx = R.styleable.ShadowTextView_shadowDx;
    public static final int ShadowTextView_shadowDy = R.styleable.ShadowTextView_shadowDy;
    public static final int ShadowTextView_shadowRadius = R.styleable.ShadowTextView_shadowRadius;

    private StyleableIds() {
    }
}
