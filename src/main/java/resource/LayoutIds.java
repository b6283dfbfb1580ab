package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    public static final int activity_album = R.layout.activity_album;

    private LayoutIds() {
    }
}
