package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MiningStrings {
    public static final int gameBanner = R.id.gameBanner;
    public static final int gameBannerIndicator = R.id.gameBannerIndicator;

    private MiningStrings() {
    }
}
