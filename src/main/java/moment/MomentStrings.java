package moment;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MomentStrings {
    public static final int cancel = R.string.cancel;
    public static final int exit_confirm = R.string.exit_confirm;
    public static final int exit_edit_tip = R.string.exit_edit_tip;
    public static final int friend_list_failed = R.string.friend_list_failed;
    public static final int image_compress_failed = R.string.image_compress_failed;
    public static final int image_compressing = R.string.image_compressing;
    public static final int image_save_failed = R.string.image_save_failed;
    public static final int publish_success = R.string.publish_success;

    private MomentStrings() {
    }
}
