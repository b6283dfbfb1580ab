/*
 * Exposes layout resource ids as static final int fields under the exact names they have in
 * R.layout, so callers can inflate them through this holder.
 */
package app.rank;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    /**
     * Each value is an int layout id to pass to an inflater, not a view.
     */
    public static final int bannerViewRoomListRankActivity = R.layout.bannerViewRoomListRankActivity;
    public static final int dialogRankListRoomTransactionFlow = R.layout.dialogRankListRoomTransactionFlow;
    public static final int fragmentRankListAnchor = R.layout.fragmentRankListAnchor;
    public static final int fragmentRankListBadge = R.layout.fragmentRankListBadge;
    public static final int fragmentRankListCharm = R.layout.fragmentRankListCharm;
    public static final int fragmentRankListRichMan = R.layout.fragmentRankListRichMan;
    /**
     * Here the names switch to snake_case. They are kept exactly as R spells them, so a caller has
     * to use this spelling.
     */
    public static final int fragment_rank_list_cp = R.layout.fragment_rank_list_cp;
    public static final int fragment_rank_list_family = R.layout.fragment_rank_list_family;
    public static final int fragment_rank_list_game = R.layout.fragment_rank_list_game;
    public static final int fragment_rank_list_main = R.layout.fragment_rank_list_main;
    /**
     * These fields come from R.layout fields of the same names, one per field.
     */
    public static final int itemRankAnchorNormal = R.layout.itemRankAnchorNormal;
    public static final int itemRankBadgeNormal = R.layout.itemRankBadgeNormal;
    public static final int itemRankCharmNormal = R.layout.itemRankCharmNormal;
    public static final int itemRankCpNormal = R.layout.itemRankCpNormal;
    public static final int itemRankFamilyNormal = R.layout.itemRankFamilyNormal;
    public static final int itemRankGameNormal = R.layout.itemRankGameNormal;
    public static final int itemRankRichManNormal = R.layout.itemRankRichManNormal;
    public static final int itemRankRoomTransactionFlowNormal = R.layout.itemRankRoomTransactionFlowNormal;

    /**
     * The private constructor leaves the class with no instances.
     */
    private LayoutIds() {
    }
}
