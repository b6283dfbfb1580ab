package res2;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes2 {
    public static final int day = R.string.day;
    public static final int hours = R.string.hours;
    public static final int minutes = R.string.minutes;
    public static final int seconds = R.string.seconds;
    public static final int version_too_low = R.string.version_too_low;

    private StringRes2() {
    }
}
