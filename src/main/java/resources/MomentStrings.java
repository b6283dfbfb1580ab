package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MomentStrings {
    public static final int publish_success = R.string.publish_success;
    public static final int sticker_not_selected = R.string.sticker_not_selected;

    private MomentStrings() {
    }
}
