package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppStyleRes {
    public static final int DateTimer = R.style.DateTimer;
    public static final int fix_dialog = R.style.fix_dialog;

    private AppStyleRes() {
    }
}
