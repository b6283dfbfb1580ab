package playerres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ControllerViewIds {
    public static final int loading = R.id.loading;
    public static final int startBtn = R.id.startBtn;
    public static final int thumbImage = R.id.thumbImage;

    private ControllerViewIds() {
    }
}
