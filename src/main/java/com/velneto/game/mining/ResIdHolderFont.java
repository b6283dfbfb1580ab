/*
 * Holds one font resource id, set once during class initialization.
 */
package com.velneto.game.mining;

public final class ResIdHolderFont {
    public static final int resId;

    static {
        resId = 2131296261;
    }
}
