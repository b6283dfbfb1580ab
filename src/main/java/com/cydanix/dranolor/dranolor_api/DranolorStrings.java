package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DranolorStrings {
    public static final int nonExpertRadioText = R.string.nonExpertRadioText;

    private DranolorStrings() {
    }
}
