package app.ids.group2;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes {
    public static final int avatar_placeholder = R.drawable.avatar_placeholder;
    public static final int svg_praise = R.drawable.svg_praise;
    public static final int svg_praise_action = R.drawable.svg_praise_action;

    private DrawableRes() {
    }
}
