package playerres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ControllerLayoutIds {
    public static final int listVideo = R.layout.listVideo;

    private ControllerLayoutIds() {
    }
}
