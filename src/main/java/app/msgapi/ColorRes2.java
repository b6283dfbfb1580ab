package app.msgapi;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ColorRes2 {
    public static final int inputBackground = R.color.inputBackground;
    public static final int progressNormal = R.color.progressNormal;
    public static final int textCancel = R.color.textCancel;
    public static final int textNormal = R.color.textNormal;

    private ColorRes2() {
    }
}
