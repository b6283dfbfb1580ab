package app.update;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LogManager2 {
    public static final int updateInProgress = R.string.updateInProgress;
    public static final int noUpdateAvailable = R.string.noUpdateAvailable;
    public static final int updateDownloaded = R.string.updateDownloaded;
    public static final int install = R.string.install;

    private LogManager2() {
    }
}
