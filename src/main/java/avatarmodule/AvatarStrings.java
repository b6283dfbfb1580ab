package avatarmodule;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AvatarStrings {
    public static final int uploadSuccess = R.string.uploadSuccess;

    private AvatarStrings() {
    }
}
