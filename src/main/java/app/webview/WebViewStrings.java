/*
 * Collects the string ids for the web view's file and camera chooser options, permission prompts,
 * and copy, save and delete messages, as int constants for use through this class instead of R.
 */
package app.webview;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class WebViewStrings {
    /**
     * Uppercase names come first, then lowercase, each in ASCII order; keep a new field at its
     * sorted place.
     */
    public static final int CAMERA_PERMISSION_TEXT = R.string.CAMERA_PERMISSION_TEXT;
    public static final int COPY_FAILED = R.string.COPY_FAILED;
    public static final int DEFAULT_OPTION = R.string.DEFAULT_OPTION;
    public static final int GO_SETTINGS = R.string.GO_SETTINGS;
    public static final int OPTION_ALBUM = R.string.OPTION_ALBUM;
    public static final int OPTION_CAMERA = R.string.OPTION_CAMERA;
    public static final int OPTION_CANCEL = R.string.OPTION_CANCEL;
    public static final int OPTION_FILE = R.string.OPTION_FILE;
    public static final int PERMISSION_HINT_FORMAT = R.string.PERMISSION_HINT_FORMAT;
    public static final int SD_CARD_UNAVAILABLE = R.string.SD_CARD_UNAVAILABLE;
    public static final int STORAGE_PERMISSION_TEXT = R.string.STORAGE_PERMISSION_TEXT;
    public static final int deleteComment = R.string.deleteComment;
    public static final int permissionDenied = R.string.permissionDenied;
    public static final int saveFailed = R.string.saveFailed;
    public static final int saveSuccess = R.string.saveSuccess;

    /**
     * Only the static ids are used; no instance exists.
     */
    private WebViewStrings() {
    }
}
