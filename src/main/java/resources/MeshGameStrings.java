package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MeshGameStrings {
    public static final int gameInfoMissing = R.string.gameInfoMissing;
    public static final int gameNotDownloaded = R.string.gameNotDownloaded;

    private MeshGameStrings() {
    }
}
