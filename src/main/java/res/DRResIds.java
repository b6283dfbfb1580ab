package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DRResIds {
    public static final int Frame = R.drawable.Frame;
    public static final int TabBg = R.drawable.TabBg;
    public static final int title = R.drawable.title;

    private DRResIds() {
    }
}
