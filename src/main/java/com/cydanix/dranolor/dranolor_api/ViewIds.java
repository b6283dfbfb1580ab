package com.cydanix.dranolor.dranolor_api;

public final class ViewIds {
    /**
     * Compile-time constants are inlined into callers, so changing one needs callers recompiled.
     */
    public static final int firstView = 2131296257;

    public static final int secondView = 2131296260;
}
