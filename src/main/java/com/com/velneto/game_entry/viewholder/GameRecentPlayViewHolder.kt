/*
 * Shows the recent-play list carried by a DiscoverRecentGameBean and leaves all rendering to the
 * recentGame view. Any other DiscoverBean type is skipped.
 */
package com.com.velneto.game_entry.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.com.velneto.game_entry.bean.DiscoverRecentGameBean
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import com.velneto.game.game_entry.databinding.ItemViewGameRecentPlayBinding

class GameRecentPlayViewHolder(var binding: ItemViewGameRecentPlayBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ItemViewGameRecentPlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bindRecentPlay(item: DiscoverBean) {
        if (item !is DiscoverRecentGameBean) {
            return
        }
        // The list and the "DiscoverAdapter" string are passed through unchanged. Nothing else on
        // the holder changes per bind.
        binding.recentGame.bindData(item.recentPlayList, "DiscoverAdapter")
    }
}
