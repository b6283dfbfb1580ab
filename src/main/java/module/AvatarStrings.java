package module;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AvatarStrings {
    public static final int imageTooLarge = R.string.imageTooLarge;
    public static final int pickImageFailed = R.string.pickImageFailed;
    public static final int selectAvatarHint = R.string.selectAvatarHint;

    private AvatarStrings() {
    }
}
