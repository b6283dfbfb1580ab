package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class PermissionIcons {
    public static final int recordAudio = R.drawable.recordAudio;
    public static final int camera = R.drawable.camera;
    public static final int storage = R.drawable.storage;
    public static final int location = R.drawable.location;

    private PermissionIcons() {
    }
}
