package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DranolorLayoutIds {
    public static final int itemFamilyMallGift = R.layout.itemFamilyMallGift;
    public static final int play_way_page_item = R.layout.play_way_page_item;

    private DranolorLayoutIds() {
    }
}
