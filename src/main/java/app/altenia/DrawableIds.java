package app.altenia;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableIds {
    public static final int bgIcardBtnDisable = R.drawable.bgIcardBtnDisable;
    public static final int bgIcardBtnEnable = R.drawable.bgIcardBtnEnable;
    public static final int contentBackground = R.drawable.contentBackground;
    public static final int nicknameCopyIcon = R.drawable.nicknameCopyIcon;

    private DrawableIds() {
    }
}
