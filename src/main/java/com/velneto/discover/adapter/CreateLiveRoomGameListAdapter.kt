/*
 * Shows game choices in a grid under section titles and allows a single selection. Each item
 * carries its own viewType: type 1 is a title row, and any other type is a game cell with an icon,
 * a name and a border when selected. submitList replaces all data. A game-cell click calls
 * selectItem, which flags only the clicked index and redraws everything. getSelectedItem returns
 * the item at the remembered index. setupSpanSizeLookup must be applied to the grid for titles to
 * span a full row.
 */
package com.velneto.discover.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.com.velneto.discover.databinding.ItemViewCreateGameItemBinding
import com.com.velneto.discover.databinding.ItemViewCreateGameTitleBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.discover.bean.CreateGameRoomItemBean
import res.R

class CreateLiveRoomGameListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    //列表数据
    private var items: ArrayList<CreateGameRoomItemBean> = ArrayList()

    // 记录当前选中的位置
    private var selectedPosition = 1


    /**
     * The type comes from the bean, not the position, so titles can appear anywhere in the list.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    // viewType 为 1 时是标题布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            TitleViewHolder(
                ItemViewCreateGameTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            GameViewHolder(
                ItemViewCreateGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TitleViewHolder -> bindTitleItem(holder, item, position)
            is GameViewHolder -> bindGameItem(holder, item, position)
        }
    }


    override fun getItemCount(): Int = items.size

    /**
     * 绑定标题布局
     */
    private fun bindTitleItem(holder: TitleViewHolder, item: CreateGameRoomItemBean, position: Int) {
        holder.binding.run {
            headerText.text = item.titleText
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindGameItem(holder: GameViewHolder, item: CreateGameRoomItemBean, position: Int) {
        holder.binding.run {
            ImageLoader.loadUrlWithDefaults(iconImage, item.gameInfo?.icon)
            // A missing game info or nickname shows empty text.
            titleText.text = item.gameInfo?.nickname ?: ""
            if (item.selected) {
                frameLayout.setBackgroundResource(R.drawable.bg_game_selected_border)
            } else {
                // Resource 0 clears the border, which is needed because a recycled holder may
                // still show a previous selection.
                frameLayout.setBackgroundResource(0)
            }
            // The listener captures the position at bind time; selectItem redraws every row, so
            // these captured positions are refreshed after each change.
            contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectItem(position)
                }

            })
        }


    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(dataList: List<CreateGameRoomItemBean>?) {
        // Clearing first means a null list leaves the adapter empty.
        items.clear()
        dataList?.also {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): CreateGameRoomItemBean {
        return items[position]
    }


    fun getSelectedItem(): CreateGameRoomItemBean? {

        // With two items and the default index 1, this returns the second item; with fewer items
        // it returns null.
        return if (selectedPosition in 0 until items.size) {
            return getItem(selectedPosition)
        } else null
    }


    fun setupSpanSizeLookup(layoutManager: GridLayoutManager) {
        layoutManager.setSpanSizeLookup(spanSizeLookup)
    }

    // 标题占满一整行（4列），游戏项占1列
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // A title at position 0 takes all 4 spans, and each game takes 1, so four games fill a
        // row.
        override fun getSpanSize(position: Int): Int = if (getItemViewType(position) == 1) 4 else 1

    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        selectedPosition = position
        // Every other item, including titles, is set unselected, so at most one item stays
        // flagged.
        items.forEachIndexed { index, createGameRoomItemBean ->
            createGameRoomItemBean.selected = (position == index)
        }
        notifyDataSetChanged()
    }

    class GameViewHolder(val binding: ItemViewCreateGameItemBinding) : RecyclerView.ViewHolder(binding.root)
    class TitleViewHolder(val binding: ItemViewCreateGameTitleBinding) : RecyclerView.ViewHolder(binding.root)

}
