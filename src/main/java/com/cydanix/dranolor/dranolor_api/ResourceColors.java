package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ResourceColors {
    public static final int titleBarBackground = R.color.titleBarBackground;
    public static final int titleText = R.color.titleText;

    private ResourceColors() {
    }
}
