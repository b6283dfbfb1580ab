package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Strings {
    public static final int cancel = R.string.cancel;
    public static final int liveBgmToast = R.string.liveBgmToast;
    public static final int upMicConfirm = R.string.upMicConfirm;
    public static final int upMicCostHint = R.string.upMicCostHint;

    private Strings() {
    }
}
