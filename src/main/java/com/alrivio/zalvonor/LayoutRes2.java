package com.alrivio.zalvonor;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutRes2 {
    public static final int item_cp_ring = R.layout.item_cp_ring;

    private LayoutRes2() {
    }
}
