package com.velneto.game.mining;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MiningFontRes {
    public static final int resId = R.font.resId;

    private MiningFontRes() {
    }
}
