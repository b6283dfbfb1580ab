package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Same naming rule: 0x7f110000 is 2131820544, plus 0x53 (83) gives 2131820627.
 */
public final class LiveExtraResourceIds {
    public static final int res_7f110053 = 2131820627;

    // Names that callers read; each points at the resource of the same name.
    public static final int exppkbg = R.raw.exppkbg;
}
