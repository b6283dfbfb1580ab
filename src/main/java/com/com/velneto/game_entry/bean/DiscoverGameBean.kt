/*
 * Gson-mapped discover response. convertPairEntryList flattens it into pairEntryList, which is
 * appended to without clearing. Meta type 1 entries go first. Other entries are grouped into
 * TopEnterBean pairs, and moreGames is placed last. For example, view types [2, 2, 8, 2] with
 * moreGames present give pair A (left and right) and pair B (hot, left, then moreGames as right).
 */
package com.com.velneto.game_entry.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.game.mesh.MeshGameBean
import com.google.gson.annotations.SerializedName

class DiscoverGameBean:JsonBean() {
    @SerializedName("game_entry_list")
    var gameEntryList: List<TopEnterBean>? = null

    @SerializedName("game_history_list")
    var gameHistoryList: List<TopEnterBean>? = null

    @SerializedName("game_auth_create_list")
    var gameCreateList: List<TopEnterBean>? = null

    @SerializedName("mesh_game_list")
    var meshGameList: List<MeshGameBean>? = null

    @SerializedName("more_game_info")
    var moreGames: MoreGames? = null

    // 配对玩
    var pairEntryList: ArrayList<TopEnterBean> = ArrayList()

    fun convertPairEntryList() {
        // game_meta_type 为 1 的入口直接加入
        val oneList = gameEntryList?.filter { it.game_meta_type == 1 }
        pairEntryList.addAll(oneList ?: emptyList())


        // 其余入口按 leftTopEnterBean / rightTopEnterBean / hotEnterBean 组装
        var onePair: TopEnterBean? = null
        // Entries whose view type is neither 2 nor 8 are dropped here.
        gameEntryList?.filter {
            it.game_meta_type != 1
        }?.forEach {
            when {
                // Type 2 entries fill the left slot, then the right. A pair is emitted once its
                // right slot is filled.
                it.itemViewType() == 2 -> {
                    if (onePair == null) {
                        onePair = TopEnterBean()
                    }
                    if (onePair?.leftTopEnterBean == null) {
                        onePair?.leftTopEnterBean = it
                    } else if (onePair?.rightTopEnterBean == null) {
                        onePair?.rightTopEnterBean = it
                        pairEntryList.add(onePair!!)
                        onePair = null
                    }
                }
                it.itemViewType() == 8 -> {
                    // A second hot entry closes the pending pair as it stands, even with empty
                    // sides, and starts a fresh one.
                    if (onePair?.hotEnterBean != null) {
                        onePair?.let { pairEntryList.add(it) }
                        onePair = TopEnterBean()
                    }
                    if (onePair == null) {
                        onePair = TopEnterBean()
                    }
                    onePair?.hotEnterBean = it
                }
            }
        }
        // Copies the history list onto moreGames so the more item carries it.
        moreGames?.gameHistoryList = gameHistoryList
        // A pending pair with no left entry takes moreGames as its left. If moreGames is null,
        // any pending pair is added as it is. Otherwise moreGames fills the right slot, even when null.
        if (onePair?.leftTopEnterBean == null) {
            if (moreGames != null) {
                if (onePair == null) {
                    onePair = TopEnterBean()
                }
                onePair?.leftTopEnterBean = moreGames
                pairEntryList.add(onePair!!)
            } else {
                onePair?.let { pairEntryList.add(it) }
            }
        } else {
            onePair?.rightTopEnterBean = moreGames
            onePair?.let { pairEntryList.add(it) }
        }
    }
}
