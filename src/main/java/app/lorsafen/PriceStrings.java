/*
 * Holds string resource ids as int fields, each copied from R.string when the class is first
 * loaded, so callers reach them through this class instead of R.
 */
package app.lorsafen;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class PriceStrings {
    /**
     * The uppercase fields and the camelCase fields below name different resources even where they
     * read alike: QUIT_TITLE and quitDialogTitle are two separate strings, so editing the text of
     * one leaves the other unchanged.
     */
    public static final int BUY_ROSE = R.string.BUY_ROSE;
    public static final int MIDDLE = R.string.MIDDLE;
    public static final int NEGATIVE = R.string.NEGATIVE;
    public static final int POSITIVE = R.string.POSITIVE;
    public static final int QUIT_BOTTOM = R.string.QUIT_BOTTOM;
    public static final int QUIT_POSITIVE = R.string.QUIT_POSITIVE;
    public static final int QUIT_TITLE = R.string.QUIT_TITLE;
    public static final int SPEED_CARD = R.string.SPEED_CARD;
    public static final int SPEED_PAID = R.string.SPEED_PAID;
    public static final int TIMES_FORMAT = R.string.TIMES_FORMAT;
    public static final int WAIT_TITLE = R.string.WAIT_TITLE;
    /**
     * The fields with Format in their names are plain ids like the rest; the placeholders are set
     * in the resource text, so the arguments a caller passes to getString must match that text.
     */
    public static final int cpMatchPriceFormat = R.string.cpMatchPriceFormat;
    public static final int dialogCancel = R.string.dialogCancel;
    public static final int dialogConfirm = R.string.dialogConfirm;
    public static final int dialogTitle = R.string.dialogTitle;
    public static final int feedbackThanks = R.string.feedbackThanks;
    public static final int priceFormat = R.string.priceFormat;
    public static final int quitDialogBottom = R.string.quitDialogBottom;
    public static final int quitDialogNegative = R.string.quitDialogNegative;
    public static final int quitDialogTitle = R.string.quitDialogTitle;
    public static final int remainFormat = R.string.remainFormat;
    public static final int timeFormat = R.string.timeFormat;
    public static final int waitDialogNegative = R.string.waitDialogNegative;
    public static final int waitDialogPositive = R.string.waitDialogPositive;
    public static final int waitDialogTitle = R.string.waitDialogTitle;

    /**
     * No instances: the class only carries its static fields.
     */
    private PriceStrings() {
    }
}
