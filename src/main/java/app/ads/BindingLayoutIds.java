package app.ads;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class BindingLayoutIds {
    public static final int conversationBannerItem = R.layout.conversationBannerItem;
    public static final int roomListBannerItem = R.layout.roomListBannerItem;

    private BindingLayoutIds() {
    }
}
