package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutResIds {
    public static final int item_fr_v2_danmaku = R.layout.item_fr_v2_danmaku;

    private LayoutResIds() {
    }
}
