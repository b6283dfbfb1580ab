/*
 * Holds layout ids as static int constants: discover, game list, recent play, friend
 * recommendation, skill release and related items. Each field is read from R.layout, so removing
 * or renaming a layout it refers to stops the build at this file. Renaming a layout therefore
 * means updating the right-hand side here too.
 */
package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    /**
     * Field names mix camelCase and snake_case because, apart from one entry, each field takes the
     * name of the R.layout member it reads.
     */
    public static final int cpRankItemView = R.layout.cpRankItemView;
    public static final int dialogPublishMomentRewardGuide = R.layout.dialogPublishMomentRewardGuide;
    public static final int fragmentCreateGameRoom = R.layout.fragmentCreateGameRoom;
    public static final int fragmentDiscover = R.layout.fragmentDiscover;
    public static final int fragmentGameList = R.layout.fragmentGameList;
    public static final int fragmentHomeTabDiscover = R.layout.fragmentHomeTabDiscover;
    /**
     * The one field whose name differs from its layout: it reads
     * R.layout.moment_fragment_recommend_be_friend, so searching the layout files for
     * fragmentRecommendBeFriend finds nothing.
     */
    public static final int fragmentRecommendBeFriend = R.layout.moment_fragment_recommend_be_friend;
    public static final int fragment_skill_release_preview = R.layout.fragment_skill_release_preview;
    public static final int itemCommonFriend = R.layout.itemCommonFriend;
    public static final int itemRecommendBeFriend = R.layout.itemRecommendBeFriend;
    public static final int itemViewDiscoverGameItem = R.layout.itemViewDiscoverGameItem;
    public static final int itemViewDiscoverTitle = R.layout.itemViewDiscoverTitle;
    public static final int itemViewGameListCpMatchItem = R.layout.itemViewGameListCpMatchItem;
    public static final int itemViewGameListPairItem = R.layout.itemViewGameListPairItem;
    public static final int itemViewGameRecentPlay = R.layout.itemViewGameRecentPlay;
    public static final int itemViewRecentGameIcon = R.layout.itemViewRecentGameIcon;
    public static final int item_view_skill_item = R.layout.item_view_skill_item;
    public static final int item_view_skill_reward = R.layout.item_view_skill_reward;
    public static final int item_view_skill_upgrade = R.layout.item_view_skill_upgrade;
    public static final int previewItem = R.layout.previewItem;
    public static final int receiveRecommendApplyDialog = R.layout.receiveRecommendApplyDialog;
    public static final int viewGameRecentPlay = R.layout.viewGameRecentPlay;

    /**
     * Private, so the holder cannot be instantiated from outside; callers only read its static
     * fields.
     */
    private LayoutIds() {
    }
}
