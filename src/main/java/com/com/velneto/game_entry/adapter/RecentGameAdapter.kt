/*
 * Shows a row of recent game icons. updateRecentGames replaces the held list and redraws
 * everything. Each bind loads the entry's icon through ImageLoader and routes clicks, filtered by
 * NoDoubleClickListener, to the listener given to setOnItemClick.
 */
package com.com.velneto.game_entry.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.com.velneto.game_entry.bean.TopEnterBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.game_entry.databinding.ItemViewRecentGameIconBinding
import app.image2.ImageLoader

/**
 * 最近游戏图标列表
 */
class RecentGameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //游戏列表
    private var recentGames = ArrayList<TopEnterBean>()
    /**
     * Read at click time, so a listener set after binding still receives clicks. While null,
     * clicks do nothing.
     */
    private var onItemClickListener: ((TopEnterBean) -> Unit)? = null

    fun getItem(position: Int): TopEnterBean {
        return recentGames[position]
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItem(position)
        // onCreateViewHolder only creates GameRecentPlayViewHolder, so this check passes for every
        // position.
        if (holder is GameRecentPlayViewHolder) {
            bindItem(holder, bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemViewRecentGameIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = GameRecentPlayViewHolder(binding, parent.context)
        return holder
    }

    override fun getItemCount(): Int {
        return recentGames.size
    }


    fun updateRecentGames(games: List<TopEnterBean>?) {
        recentGames.clear()
        // Null or empty input leaves the adapter with no items.
        if ((games?.size ?: 0) > 0 && games != null) {
            recentGames.addAll(games)
        }
        // Every item is replaced, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (TopEnterBean) -> Unit) {
        onItemClickListener = listener
    }

    fun bindItem(holder: GameRecentPlayViewHolder, bean: TopEnterBean) {
        val binding = holder.binding
        // Clearing first stops a recycled holder from showing the previous game's icon while the
        // new URL loads.
        binding.iconImage.setImageResource(0)
        ImageLoader.loadUrlWithDefaults(binding.iconImage, bean.icon)
        // A new listener is set on each bind so the click delivers this position's bean rather
        // than one captured for an earlier position.
        binding.iconImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onItemClickListener?.invoke(bean)
            }
        })
    }

    class GameRecentPlayViewHolder(val binding: ItemViewRecentGameIconBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root)
}
