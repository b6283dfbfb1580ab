package app.update;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ViewIdRes {
    public static final int contentLayout = R.id.contentLayout;
    public static final int headerText = R.id.headerText;
    public static final int iconImage = R.id.iconImage;
    public static final int immediateButton = R.id.immediateButton;
    public static final int installButton = R.id.installButton;
    public static final int messageText = R.id.messageText;
    public static final int titleText = R.id.titleText;

    private ViewIdRes() {
    }
}
