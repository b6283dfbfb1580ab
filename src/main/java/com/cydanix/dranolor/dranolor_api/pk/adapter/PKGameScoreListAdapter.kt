/*
 * Lists game PK settlement results, one row per GameSettle, showing the formatted round, the
 * current scores and the target scores. updateItems replaces the list and redraws. The row count
 * equals the number of stored items.
 */
package com.cydanix.dranolor.dranolor_api.pk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.GameSettle
import com.cydanix.dranolor.dranolor_api.databinding.ItemGamePkScoreListBinding

class PKGameScoreListAdapter() :
    RecyclerView.Adapter<PKGameScoreListAdapter.PKGameScoreListHolder>() {

    private val items = mutableListOf<GameSettle>()

    class PKGameScoreListHolder(itemBinding: ItemGamePkScoreListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onBindViewHolder(holder: PKGameScoreListHolder, position: Int) {
        val data:GameSettle? = items.getOrNull(position)
        with(holder.binding) {
            (LocaleManager.getFormattedString(StringRes2.pk_game_round_format, data?.rounds)).apply { text1?.text = this }
            data?.cur_scores.toString().apply { text2?.text = this }
            data?.cur_target_scores.toString().apply { text3?.text = this }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PKGameScoreListHolder {
        return PKGameScoreListHolder(ItemGamePkScoreListBinding.bind(LayoutInflater.from(parent.context).inflate(
            com.cydanix.dranolor.dranolor_api.LiveResourceIds.item_game_pk_score_list, parent, false)))
    }

    /**
     * A null list keeps the current items, but notifyDataSetChanged still runs, so the rows are
     * redrawn from the old data.
     */
    fun updateItems(items: List<GameSettle>?) {
        items?.let {
            this.items.clear()
            this.items.addAll(items)
        }
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return items.size
    }
}
