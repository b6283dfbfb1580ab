package core;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class PublishStrings {
    public static final int imageSaveFailed = R.string.imageSaveFailed;
    public static final int publishSuccess = R.string.publishSuccess;

    private PublishStrings() {
    }
}
