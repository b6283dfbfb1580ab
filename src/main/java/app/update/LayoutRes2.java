package app.update;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutRes2 {
    public static final int updateImmediateDialog = R.layout.updateImmediateDialog;
    public static final int updateInstallDialog = R.layout.updateInstallDialog;

    private LayoutRes2() {
    }
}
