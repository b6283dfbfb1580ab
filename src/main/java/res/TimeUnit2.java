package res;

import com.cydanix.R;

/**
 * Resource ids read by name (the recent-visitors page). Each field points at the resource of the
 * same name in R.
 */
public final class TimeUnit2 {
    public static final int recent_visitors_title = R.string.recent_visitors_title;
    public static final int visited_format = R.string.visited_format;

    private TimeUnit2() {
    }
}
