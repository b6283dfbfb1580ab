package common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LogManager2 {
    public static final int progressColor = R.color.progressColor;

    private LogManager2() {
    }
}
