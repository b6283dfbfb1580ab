package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DranolorViewIds {
    public static final int giftBuy = R.id.giftBuy;
    public static final int giftCost = R.id.giftCost;
    public static final int giftFrame = R.id.giftFrame;
    public static final int giftIcon = R.id.giftIcon;
    public static final int giftName = R.id.giftName;
    public static final int giftUsefulLife = R.id.giftUsefulLife;
    public static final int play_way_recycler_view = R.id.play_way_recycler_view;
    public static final int welvaLio = R.id.welvaLio;

    private DranolorViewIds() {
    }
}
