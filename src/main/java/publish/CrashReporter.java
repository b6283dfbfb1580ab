package publish;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class CrashReporter {
    public static final int H = R.string.H;
    public static final int L = R.string.L;
    public static final int w = R.string.w;

    private CrashReporter() {
    }
}
