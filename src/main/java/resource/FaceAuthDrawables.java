package resource;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FaceAuthDrawables {
    public static final int back = R.drawable.back;
    public static final int faceImage = R.drawable.faceImage;

    private FaceAuthDrawables() {
    }
}
