package publish;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    public static final int n = R.layout.n;
    public static final int r = R.layout.r;
    public static final int s = R.layout.s;
    public static final int t = R.layout.t;
    public static final int w = R.layout.w;

    private LayoutIds() {
    }
}
