package res;

import com.cydanix.R;

/**
 * Resource ids read by name: REQUEST_CODE_PHOTO is the container the avatar dialog attaches its
 * picture picker to. Each field points at the resource of the same name in R.
 */
public final class Fragments {
    public static final int REQUEST_CODE_PHOTO = R.id.REQUEST_CODE_PHOTO;

    private Fragments() {
    }
}
