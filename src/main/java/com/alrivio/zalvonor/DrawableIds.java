/*
 * Exposes drawable resource ids as plain int constants. Each one is taken from the same-named
 * field of com.cydanix.R, so other code reads them through this one class.
 */
package com.alrivio.zalvonor;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableIds {
    /**
     * Constants are sorted by name, and a new drawable takes one line here with the same name on
     * both sides.
     */
    public static final int bg_ring_exchange_disable = R.drawable.bg_ring_exchange_disable;
    public static final int bg_ring_exchange_enable = R.drawable.bg_ring_exchange_enable;
    public static final int bg_ring_gift_top = R.drawable.bg_ring_gift_top;
    public static final int coin = R.drawable.coin;
    public static final int cpSpaceBg = R.drawable.cpSpaceBg;
    public static final int cpSpaceEnterBg = R.drawable.cpSpaceEnterBg;
    public static final int decorationBg = R.drawable.decorationBg;
    public static final int defaultCpLevelIcon = R.drawable.defaultCpLevelIcon;
    public static final int heartBg = R.drawable.heartBg;
    public static final int placeholder = R.drawable.placeholder;
    public static final int r = R.drawable.r;
    public static final int rankFirstBg = R.drawable.rankFirstBg;
    public static final int rankSecondBg = R.drawable.rankSecondBg;
    public static final int rankThirdBg = R.drawable.rankThirdBg;
    public static final int ringDetailImage = R.drawable.ringDetailImage;

    /**
     * The constructor is private, so the class is never instantiated and serves only as a holder
     * for its static fields.
     */
    private DrawableIds() {
    }
}
