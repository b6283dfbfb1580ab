/*
 * Exposes the EditCommonItem styleable from R: the attribute array, plus one index for each
 * attribute in it.
 */
package app.res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StyleableRes {
    /**
     * This int array of attribute ids is the set to pass to obtainStyledAttributes when reading
     * this styleable.
     */
    public static final int[] EditCommonItem = R.styleable.EditCommonItem;
    /**
     * This is an index into the TypedArray returned for EditCommonItem, not an attribute id. It is
     * only meaningful with that array.
     */
    public static final int EditCommonItem_arrow_display = R.styleable.EditCommonItem_arrow_display;
    public static final int EditCommonItem_arrow_icon = R.styleable.EditCommonItem_arrow_icon;
    public static final int EditCommonItem_isBold = R.styleable.EditCommonItem_isBold;
    public static final int EditCommonItem_is_divider = R.styleable.EditCommonItem_is_divider;
    public static final int EditCommonItem_right_text = R.styleable.EditCommonItem_right_text;
    public static final int EditCommonItem_right_text_color = R.styleable.EditCommonItem_right_text_color;
    public static final int EditCommonItem_title = R.styleable.EditCommonItem_title;

    /**
     * The private constructor leaves the class with no instances.
     */
    private StyleableRes() {
    }
}
