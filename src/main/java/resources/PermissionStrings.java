package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class PermissionStrings {
    public static final int cameraDesc = R.string.cameraDesc;
    public static final int cameraTitle = R.string.cameraTitle;
    public static final int locationDesc = R.string.locationDesc;
    public static final int locationTitle = R.string.locationTitle;
    public static final int recordAudioDesc = R.string.recordAudioDesc;
    public static final int recordAudioTitle = R.string.recordAudioTitle;
    public static final int storageDesc = R.string.storageDesc;
    public static final int storageTitle = R.string.storageTitle;

    private PermissionStrings() {
    }
}
