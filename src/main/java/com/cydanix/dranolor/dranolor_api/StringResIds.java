package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringResIds {
    public static final int senderPrefix = R.string.senderPrefix;
    public static final int senderSuffix = R.string.senderSuffix;

    private StringResIds() {
    }
}
