package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Styleable {
    public static final int[] GradientArtisticTextView = R.styleable.GradientArtisticTextView;
    public static final int GradientArtisticTextView_startColor = R.styleable.GradientArtisticTextView_startColor;
    public static final int GradientArtisticTextView_endColor = R.styleable.GradientArtisticTextView_endColor;
    public static final int GradientArtisticTextView_gradientDirection = R.styleable.GradientArtisticTextView_gradientDirection;
    public static final int GradientArtisticTextView_strokeColor = R.styleable.GradientArtisticTextView_strokeColor;
    public static final int GradientArtisticTextView_strokeWidth = R.styleable.GradientArtisticTextView_strokeWidth;
    public static final int GradientArtisticTextView_shadowColor = R.styleable.GradientArtisticTextView_shadowColor;
    public static final int GradientArtisticTextView_shadowDx = R.styleable.GradientArtisticTextView_shadowDx;
    public static final int GradientArtisticTextView_shadowDy = R.styleable.GradientArtisticTextView_shadowDy;
    public static final int GradientArtisticTextView_shadowRadius = R.styleable.GradientArtisticTextView_shadowRadius;
    public static final int GradientArtisticTextView_fontPath = R.styleable.GradientArtisticTextView_fontPath;

    private Styleable() {
    }
}
