package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FontIds {
    public static final int firstView = R.font.firstView;
    public static final int secondView = R.font.secondView;

    private FontIds() {
    }
}
