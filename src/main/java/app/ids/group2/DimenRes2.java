package app.ids.group2;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DimenRes2 {
    public static final int card_horizontal_margin = R.dimen.card_horizontal_margin;
    public static final int commentAvatarSize = R.dimen.commentAvatarSize;
    public static final int firstLevelMargin = R.dimen.firstLevelMargin;
    public static final int imageSize = R.dimen.imageSize;
    public static final int laudButtonSize = R.dimen.laudButtonSize;
    public static final int startMargin = R.dimen.startMargin;
    public static final int subLevelAvatarSize = R.dimen.subLevelAvatarSize;
    public static final int subLevelMargin = R.dimen.subLevelMargin;

    private DimenRes2() {
    }
}
