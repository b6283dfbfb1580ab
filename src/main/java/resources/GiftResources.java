package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GiftResources {
    public static final int rotateImage = R.drawable.rotateImage;

    private GiftResources() {
    }
}
