package app.auth5;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AuthStrings {
    public static final int inRoomHint = R.string.inRoomHint;

    private AuthStrings() {
    }
}
