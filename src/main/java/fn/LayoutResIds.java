package fn;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutResIds {
    public static final int loginDialogHuaweiGuide = R.layout.loginDialogHuaweiGuide;
    public static final int loginFragmentHorizontalBtnHuawei = R.layout.loginFragmentHorizontalBtnHuawei;

    private LayoutResIds() {
    }
}
