package common;

import com.cydanix.R;

/**
 * Resource ids read by name (the country picker's confirmation dialog). Each field points at the
 * resource of the same name in R.
 */
public final class LocaleKeyR {
    public static final int api_upgrade_progress_title = R.string.api_upgrade_progress_title;
    public static final int api_upgrade_progress_bottom = R.string.api_upgrade_progress_bottom;
    public static final int cancel = R.string.cancel;

    private LocaleKeyR() {
    }
}
