/*
 * Exposes two custom view attribute sets, GradientArtisticTextView and EllipseHoleView, in the
 * form view code reads them. For each set there is an int[] of attribute ids to pass to
 * obtainStyledAttributes, plus one int per attribute giving its index in the returned TypedArray.
 * Every array and index comes from R.styleable, so the arrays and indices stay consistent with
 * each other within one build.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Styleable {
    /**
     * Only the array reference is final. The array object is the one held in R, so writing its
     * elements would change it for every reader.
     */
    public static final int[] GradientArtisticTextView = R.styleable.GradientArtisticTextView;
    /**
     * This is an index, not an attribute id: use it with TypedArray getters such as
     * getColor(index, default) on the array obtained with GradientArtisticTextView.
     */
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

    /**
     * Use the EllipseHoleView indices only with a TypedArray obtained from this array. Applied to
     * the GradientArtisticTextView array, they would read the wrong slot.
     */
    public static final int[] EllipseHoleView = R.styleable.EllipseHoleView;
    public static final int EllipseHoleView_leftAttr = R.styleable.EllipseHoleView_leftAttr;
    public static final int EllipseHoleView_topAttr = R.styleable.EllipseHoleView_topAttr;
    public static final int EllipseHoleView_widthAttr = R.styleable.EllipseHoleView_widthAttr;
    public static final int EllipseHoleView_heightAttr = R.styleable.EllipseHoleView_heightAttr;
    public static final int EllipseHoleView_holeHCenter = R.styleable.EllipseHoleView_holeHCenter;
    public static final int EllipseHoleView_holeVCenter = R.styleable.EllipseHoleView_holeVCenter;
    public static final int EllipseHoleView_roundWidth = R.styleable.EllipseHoleView_roundWidth;
    public static final int EllipseHoleView_roundColor = R.styleable.EllipseHoleView_roundColor;
    public static final int EllipseHoleView_style = R.styleable.EllipseHoleView_style;
    public static final int EllipseHoleView_roundShaderStartColor = R.styleable.EllipseHoleView_roundShaderStartColor;
    public static final int EllipseHoleView_roundShaderEndColor = R.styleable.EllipseHoleView_roundShaderEndColor;
    public static final int EllipseHoleView_roundShader = R.styleable.EllipseHoleView_roundShader;
    public static final int EllipseHoleView_roundProgressColor = R.styleable.EllipseHoleView_roundProgressColor;
    public static final int EllipseHoleView_startAngle = R.styleable.EllipseHoleView_startAngle;
    public static final int EllipseHoleView_endAngle = R.styleable.EllipseHoleView_endAngle;
    public static final int EllipseHoleView_max = R.styleable.EllipseHoleView_max;

    private Styleable() {
    }
}
