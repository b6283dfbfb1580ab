/*
 * Holds one integer resource identifier as a compile-time constant.
 */
package com.cydanix.dranolor.dranolor_api;

public final class LiveStringResourceIds {
    /**
     * Fixed literal, so compiled callers inline this value directly.
     */
    public static final int res_7f0f0002 = 2131689474;
}
