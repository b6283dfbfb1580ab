package vip;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class VipStringIds {
    public static final int vipLevelX = R.string.vipLevelX;

    private VipStringIds() {
    }
}
