/*
 * Single-choice list of ConveneLevelBean rows. The selected flag on each bean sets the highlight
 * when the row is bound. A tap is refused only if the listener's canSelect returns false.
 * Otherwise it clears every flag, sets the tapped one, stores it in selectedLevel, redraws all
 * rows and then calls onSelected. The state is kept on the beans, so it survives rebinding and is
 * visible to whoever holds the list.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.bean.ConveneLevelBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemConveneLevelBinding

class PublicLiveConveneLevelAdapter(var context: Context, var levels: List<ConveneLevelBean>?) : RecyclerView.Adapter<PublicLiveConveneLevelAdapter.LevelHolder>() {
    private var listener: LevelSelectListener? = null

    /**
     * Updated only by taps. It stays null until the first accepted tap, even if a level arrives
     * already marked selected.
     */
    var selectedLevel: ConveneLevelBean? = null

    class LevelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemConveneLevelBinding? = PublicLiveItemConveneLevelBinding.bind(itemView)
    }

    override fun onBindViewHolder(holder: LevelHolder, position: Int) {
        var level = levels?.get(position)
        holder.binding?.tvLevel?.text = level?.level
        if (level != null && level.selected) {
            holder.itemView.setBackgroundColor(Color.parseColor("#0099E6"))
            holder.binding?.tvLevel?.setTextColor(Color.WHITE)
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            holder.binding?.tvLevel?.setTextColor(Color.parseColor("#d9000000"))
        }
        holder.itemView.setOnClickListener {
            listener?.let {
                if (!it.canSelect()) return@setOnClickListener
            }
            levels?.forEach {
                it.selected = false
            }
            level?.selected = true
            selectedLevel = level
            // The redraw comes before onSelected, so the listener runs after the flags and
            // selectedLevel are already updated.
            notifyDataSetChanged()

            listener?.onSelected(level)
        }
    }

    override fun getItemCount(): Int {
        return levels?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelHolder {
        return LevelHolder(LayoutInflater.from(context).inflate(LiveResourceIds.public_live_item_convene_level, parent, false))
    }

    fun setLevelSelectListener(listener: LevelSelectListener) {
        this.listener = listener
    }

    interface LevelSelectListener {
        fun onSelected(data: ConveneLevelBean?)

        // 是否允许选择
        fun canSelect(): Boolean
    }
}
