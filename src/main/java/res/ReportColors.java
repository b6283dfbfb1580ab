package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ReportColors {
    public static final int colorHighlight = R.color.colorHighlight;
    public static final int colorNormal = R.color.colorNormal;

    private ReportColors() {
    }
}
