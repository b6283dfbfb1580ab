/*
 * Holds dimension resource ids for avatar, grid, dialog and skill sizing, each copied from the
 * R.dimen field of the same name, plus one drawable id.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Dimens {
    public static final int avatarSize = R.dimen.avatarSize;
    public static final int gridSpacing = R.dimen.gridSpacing;
    /**
     * This field reads R.drawable, not R.dimen, so it holds the same id as DrawableIds.placeholder
     * and the other placeholder fields.
     */
    public static final int placeholder = R.drawable.placeholder;
    public static final int questionDialogWidth = R.dimen.questionDialogWidth;
    public static final int skillArrowSize = R.dimen.skillArrowSize;
    public static final int skillArrowSizeLarge = R.dimen.skillArrowSizeLarge;
    public static final int skillBadgeSize = R.dimen.skillBadgeSize;
    public static final int skillBadgeSizeLarge = R.dimen.skillBadgeSizeLarge;
    public static final int skillIconSize = R.dimen.skillIconSize;
    public static final int skillIconSizeLarge = R.dimen.skillIconSizeLarge;
    public static final int skillTopMargin = R.dimen.skillTopMargin;
    public static final int skillTopMarginLarge = R.dimen.skillTopMarginLarge;

    private Dimens() {
    }
}
