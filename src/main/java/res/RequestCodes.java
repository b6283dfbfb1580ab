package res;

import com.cydanix.R;

/**
 * Resource ids read by name: pick_image is the container the profile editor attaches its picture
 * picker to. Each field points at the resource of the same name in R.
 */
public final class RequestCodes {
    public static final int pick_image = R.id.pick_image;

    private RequestCodes() {
    }
}
