package googleauth;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GoogleAuthStrings {
    public static final int google_unavailable = R.string.google_unavailable;
    public static final int tt_settings_toast_bind_connect_google_failed = R.string.tt_settings_toast_bind_connect_google_failed;

    private GoogleAuthStrings() {
    }
}
