/*
 * Feeds the help dialog list with title and description pairs taken from the mining game config.
 */
package com.velneto.game.mining.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.feature.config.bean.MiningGameConfig
import com.velneto.game.mining.databinding.DialogHelpDialogListItemBinding

/**
 * 帮助说明弹窗 RecyclerView 适配器
 */
class MiningHelperDialogAdapter :
    RecyclerView.Adapter<MiningHelperDialogAdapter.ItemViewHolder>() {
    private val contents = mutableListOf<MiningGameConfig.HelperDialogContent?>()

    /**
     * Unlike the reward adapters, this accepts an empty list and clears the help contents to zero
     * rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateContents(list: List<MiningGameConfig.HelperDialogContent>) {
        contents.clear()
        contents.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DialogHelpDialogListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemViewHolder(binding)
    }

    /**
     * The row count follows the list given to the most recent updateContents call.
     */
    override fun getItemCount(): Int = contents.size

    /**
     * Both text views are set on every bind, so a recycled row never shows the text of its
     * previous position.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val content = contents[position]
        holder.binding.title.text = content?.title
        holder.binding.des.text = content?.des
    }

    class ItemViewHolder(
        val binding: DialogHelpDialogListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
