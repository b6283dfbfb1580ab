package com.velneto.game.mining;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StyleableIds {
    public static final int[] ArtisticNumberView = R.styleable.ArtisticNumberView;
    public static final int ArtisticNumberView_textHeight = R.styleable.ArtisticNumberView_textHeight;
    public static final int[] MiningGameItemView = R.styleable.MiningGameItemView;
    public static final int MiningGameItemView_miningItemText = R.styleable.MiningGameItemView_miningItemText;

    private StyleableIds() {
    }
}
