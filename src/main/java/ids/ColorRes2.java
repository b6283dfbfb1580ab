package ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ColorRes2 {
    public static final int chatButtonText = R.color.chatButtonText;
    public static final int likeButtonText = R.color.likeButtonText;

    private ColorRes2() {
    }
}
