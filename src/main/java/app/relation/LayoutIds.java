package app.relation;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    public static final int itemViewPlaymateMiningGame = R.layout.itemViewPlaymateMiningGame;
    public static final int listItemBigTitleItem = R.layout.listItemBigTitleItem;
    public static final int listItemRelationPlaymateItemDialog = R.layout.listItemRelationPlaymateItemDialog;
    public static final int listItemRelationPlaymateItemV2 = R.layout.listItemRelationPlaymateItemV2;
    public static final int listItemRelationPlaymateRecommendItem = R.layout.listItemRelationPlaymateRecommendItem;
    public static final int listItemRelationPlaymateRecommendItemItem = R.layout.listItemRelationPlaymateRecommendItemItem;

    private LayoutIds() {
    }
}
