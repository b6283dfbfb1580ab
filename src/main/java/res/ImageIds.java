package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ImageIds {
    public static final int placeholder = R.drawable.placeholder;

    private ImageIds() {
    }
}
