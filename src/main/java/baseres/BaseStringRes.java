package baseres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class BaseStringRes {
    public static final int follow_success = R.string.follow_success;

    private BaseStringRes() {
    }
}
