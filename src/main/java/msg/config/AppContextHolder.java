package msg.config;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppContextHolder {
    public static final int yesterdayStringRes = R.string.yesterdayStringRes;

    private AppContextHolder() {
    }
}
