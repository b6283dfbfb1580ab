package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ViewIds {
    public static final int fl_photo_album = R.id.fl_photo_album;

    private ViewIds() {
    }
}
