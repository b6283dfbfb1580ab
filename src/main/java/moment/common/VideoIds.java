package moment.common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class VideoIds {
    public static final int dividerId = R.id.dividerId;
    public static final int fullscreenViewId = R.id.fullscreenViewId;
    public static final int iconId = R.id.iconId;
    public static final int labelId = R.id.labelId;
    public static final int playerViewId = R.id.playerViewId;
    public static final int surfaceContainer = R.id.surfaceContainer;

    private VideoIds() {
    }
}
