/*
 * Gathers the string resource ids of this package into int constants, so pages can name a text
 * through AppStrings instead of R; a caller turns an id into text through the usual Android
 * resource calls such as getString. The class has no state and no logic: each field takes its
 * value from R when the class loads.
 */
package app.altenia;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R, but for the
 * card rows' one-letter names that other pages use for other words (b, c, g, p, x), which point at
 * the card's own words.
 */
public final class AppStrings {
    public static final int D = R.string.D;
    /**
     * The upper-case DELETE_ and EXIT_ fields and the lower-case deleteDialog, exitDialog and
     * deleteSuccess fields read separate resources, so editing the text of one group leaves the
     * other's unchanged.
     */
    public static final int DELETE_CANCEL = R.string.DELETE_CANCEL;
    public static final int DELETE_CONFIRM = R.string.DELETE_CONFIRM;
    public static final int DELETE_HINT = R.string.DELETE_HINT;
    public static final int DELETE_SUCCESS = R.string.DELETE_SUCCESS;
    public static final int ERROR_EMPTY_DESC = R.string.ERROR_EMPTY_DESC;
    public static final int EXIT_CANCEL = R.string.EXIT_CANCEL;
    public static final int EXIT_CONFIRM = R.string.EXIT_CONFIRM;
    public static final int EXIT_HINT = R.string.EXIT_HINT;
    public static final int SAVE_SUCCESS = R.string.SAVE_SUCCESS;
    public static final int TITLE = R.string.TITLE;
    public static final int areaRequired = R.string.areaRequired;
    /**
     * Code that reads AppStrings.b gets the id of account2_card_region, and code that reads c gets
     * the id of account2_card_position, not of resources named b or c. Pointing either field
     * elsewhere changes every place that reads it.
     */
    public static final int b = R.string.account2_card_region;
    public static final int c = R.string.account2_card_position;
    public static final int cancelText = R.string.cancelText;
    public static final int confirmText = R.string.confirmText;
    public static final int copied = R.string.copied;
    public static final int createCardSubtitle = R.string.createCardSubtitle;
    public static final int createCardTitle = R.string.createCardTitle;
    public static final int defaultSaying = R.string.defaultSaying;
    public static final int deleteDialogCancel = R.string.deleteDialogCancel;
    public static final int deleteDialogConfirm = R.string.deleteDialogConfirm;
    public static final int deleteDialogTitle = R.string.deleteDialogTitle;
    public static final int deletePictureHint = R.string.deletePictureHint;
    public static final int deleteSuccess = R.string.deleteSuccess;
    public static final int driverLicenseEditPictureSure = R.string.driverLicenseEditPictureSure;
    public static final int emptyContent = R.string.emptyContent;
    public static final int emptySubTags = R.string.emptySubTags;
    public static final int exitDialogCancel = R.string.exitDialogCancel;
    public static final int exitDialogConfirm = R.string.exitDialogConfirm;
    public static final int exitDialogTitle = R.string.exitDialogTitle;
    /**
     * g reads account2_card_nickname_note and p, further down, reads account2_card_nickname: two
     * separate texts that are easy to swap when editing.
     */
    public static final int g = R.string.account2_card_nickname_note;
    public static final int gradingRequired = R.string.gradingRequired;
    public static final int m = R.string.m;
    public static final int maxSelectHint = R.string.maxSelectHint;
    public static final int o = R.string.o;
    public static final int p = R.string.account2_card_nickname;
    public static final int pictureSelectError = R.string.pictureSelectError;
    public static final int q = R.string.q;
    public static final int r = R.string.r;
    public static final int s = R.string.s;
    public static final int saveSuccess = R.string.saveSuccess;
    public static final int selectTitlePrefix = R.string.selectTitlePrefix;
    public static final int t = R.string.t;
    public static final int u = R.string.u;
    public static final int x = R.string.account2_card_rank;
    public static final int y = R.string.y;

    /**
     * No instance is needed to read the fields, and the private constructor keeps other classes
     * from making one.
     */
    private AppStrings() {
    }
}
