/*
 * Holds two public int constants, firstColor and secondColor, shared as fixed values.
 */
package com.cydanix.dranolor.dranolor_api;

public final class ColorIds {
    public static final int firstColor = 2131100334;

    public static final int secondColor = 2131100430;
}
