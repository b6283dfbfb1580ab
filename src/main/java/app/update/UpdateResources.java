package app.update;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class UpdateResources {
    public static final int playStoreNotFoundRes = R.string.playStoreNotFoundRes;

    private UpdateResources() {
    }
}
