/*
 * Collects the string ids for emoji and GIF collecting, dialog buttons, error and empty states,
 * refresh hints, camera and QR code prompts and a set of numbered titles, as int constants so
 * callers take them through this class instead of R.
 */
package app.uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringResources {
    /**
     * Uppercase names come first, then the rest in ASCII order; EMOJI_LATELY_TITLE and
     * latelyEmojiTitle, like EMOJI_TITLE and normalEmojiTitle, are separate resources whose texts
     * can differ.
     */
    public static final int EMOJI_LATELY_TITLE = R.string.EMOJI_LATELY_TITLE;
    public static final int EMOJI_TITLE = R.string.EMOJI_TITLE;
    /**
     * GIF_COLLECT_FAILED and emoji_collect_failed are two separate strings, so a text change to
     * one leaves the other as it is.
     */
    public static final int GIF_COLLECT_FAILED = R.string.GIF_COLLECT_FAILED;
    /**
     * The same R.string.cancel id as base.StringRes.cancel, so both classes yield one value.
     */
    public static final int cancel = R.string.cancel;
    public static final int defaultButtonText = R.string.defaultButtonText;
    /**
     * dialogNegative and dialogPositive, and negativeButtonLabel and positiveButtonLabel, are two
     * separate pairs of button strings.
     */
    public static final int dialogNegative = R.string.dialogNegative;
    public static final int dialogPositive = R.string.dialogPositive;
    /**
     * The tracked titles run first to eleventh with none missing, sorted by name rather than by
     * number, so the eleventh sits second.
     */
    public static final int eighthTrackedTitle = R.string.eighthTrackedTitle;
    public static final int eleventhTrackedTitle = R.string.eleventhTrackedTitle;
    public static final int emoji_collect_exists = R.string.emoji_collect_exists;
    public static final int emoji_collect_failed = R.string.emoji_collect_failed;
    public static final int emoji_collect_success = R.string.emoji_collect_success;
    public static final int emptyTitle = R.string.emptyTitle;
    public static final int failedToLoad = R.string.failedToLoad;
    public static final int fifthTrackedTitle = R.string.fifthTrackedTitle;
    public static final int firstTrackedTitle = R.string.firstTrackedTitle;
    public static final int fourthTrackedTitle = R.string.fourthTrackedTitle;
    public static final int latelyEmojiTitle = R.string.latelyEmojiTitle;
    public static final int mediaCropError = R.string.mediaCropError;
    public static final int negativeButtonLabel = R.string.negativeButtonLabel;
    public static final int networkErrorDescription = R.string.networkErrorDescription;
    public static final int networkErrorTitle = R.string.networkErrorTitle;
    public static final int ninthTrackedTitle = R.string.ninthTrackedTitle;
    public static final int noPermissionTitle = R.string.noPermissionTitle;
    public static final int normalEmojiTitle = R.string.normalEmojiTitle;
    public static final int open_camera_error = R.string.open_camera_error;
    public static final int open_qrcode_manage = R.string.open_qrcode_manage;
    public static final int overlay_default_text = R.string.overlay_default_text;
    public static final int positiveButtonLabel = R.string.positiveButtonLabel;
    public static final int previewButtonText = R.string.previewButtonText;
    public static final int previewDescription = R.string.previewDescription;
    public static final int refreshFooterText = R.string.refreshFooterText;
    public static final int releaseToRefreshText = R.string.releaseToRefreshText;
    public static final int requestErrorDescription = R.string.requestErrorDescription;
    public static final int requestErrorTitle = R.string.requestErrorTitle;
    public static final int scan_qrcode = R.string.scan_qrcode;
    public static final int secondTrackedTitle = R.string.secondTrackedTitle;
    public static final int seventhTrackedTitle = R.string.seventhTrackedTitle;
    public static final int sixthTrackedTitle = R.string.sixthTrackedTitle;
    public static final int tenthTrackedTitle = R.string.tenthTrackedTitle;
    public static final int textPrefix = R.string.textPrefix;
    public static final int thirdTrackedTitle = R.string.thirdTrackedTitle;

    /**
     * Only the static ids are used; no instance exists.
     */
    private StringResources() {
    }
}
