package com.alrivio.zalvonor;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class IdRes2 {
    public static final int iv_ring_icon = R.id.iv_ring_icon;
    public static final int tv_ring_name = R.id.tv_ring_name;

    private IdRes2() {
    }
}
