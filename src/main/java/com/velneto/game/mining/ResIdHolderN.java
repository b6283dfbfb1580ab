package com.velneto.game.mining;

import com.cydanix.R;

/**
 * Resource ids of the mining game dialog, read by name.
 */
public final class ResIdHolderN {
    /** Colour of the system navigation bar while the mining game dialog is shown. */
    public static final int navigationBarColor = R.color.mining_game_navigation_bar;

    private ResIdHolderN() {
    }
}
