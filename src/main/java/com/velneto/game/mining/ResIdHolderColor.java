/*
 * Holds one color resource id, set once during class initialization.
 */
package com.velneto.game.mining;

public final class ResIdHolderColor {
    public static final int resId;

    static {
        resId = 2131099686;
    }
}
