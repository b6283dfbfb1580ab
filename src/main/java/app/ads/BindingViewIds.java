package app.ads;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class BindingViewIds {
    public static final int bannerImage = R.id.bannerImage;

    private BindingViewIds() {
    }
}
