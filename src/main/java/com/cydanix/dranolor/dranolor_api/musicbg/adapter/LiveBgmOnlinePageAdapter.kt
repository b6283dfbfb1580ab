/*
 * Shows online BgmBean rows, each with an add button that saves the bean to the local BGM
 * database. Tapping add inserts the bean in BgmDbHolder.scope and reports an "add_list" event. On
 * a successful insert, it switches to the main thread, marks the bean selected and swaps the add
 * view for the added view. updateData either replaces or appends items and then redraws every row.
 * The per-bean selected flag is the state that bind reads back through updateButtons when a holder
 * is reused.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.music.db.BgmDbHolder
import bgm.BgmBean
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.LiveBgmAdpterItemBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.bgm.BgmReporter

/**
 * Adapter for online BGM items that can be added to the playlist.
 */
class LiveBgmOnlinePageAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable, but only updateData changes it here; onBindViewHolder indexes it
     * directly, so outside changes need a notify call to stay in step.
     */
    val items = mutableListOf<BgmBean>()

    companion object {}

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(refresh: Boolean, data: List<BgmBean>?) {
        // With refresh, 20 old items plus 10 new ones give 10 rows; without refresh they give 30.
        if (refresh) items.clear()
        // A null list adds nothing, so refresh with null empties the adapter; null elements inside
        // the list are dropped.
        data?.let { items.addAll(it.filterNotNull()) }
        // A full redraw covers both cases, since replacing shifts every position.
        notifyDataSetChanged()
    }

    fun hasItems() = items.isNotEmpty()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is BgmViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LiveBgmAdpterItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return BgmViewHolder(binding)
    }

    class BgmViewHolder(val binding: LiveBgmAdpterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BgmBean) {
            binding.fourthText.text = item.name
            // The "<unknown>" placeholder singer is shown as empty text.
            binding.thirdText.text = if (item.singer == "<unknown>") null else item.singer
            // The listener is set again on every bind so that it captures the item now bound, not
            // the one a reused holder showed before.
            binding.firstText.setOnNoDoubleClickListener {
                BgmDbHolder.scope.launchSafe {
                    // The returned id decides success below; only a positive value counts.
                    val id = BgmDbHolder.getDatabase().bgmDao().insert(item)
                    // A source of 1 is reported as local.
                    val local = item.source == 1
                    BgmReporter.reportEvent(
                        "add_list",
                        item.id.toString(),
                        local,
                        item.name ?: ""
                    )
                    withContext(Dispatchers.Main) {
                        // If the insert does not give a positive id, selected stays false and the
                        // add view stays, so the user can tap again.
                        if (id > 0) {
                            item.selected = true
                            ViewUtils.show(binding.secondText)
                            ViewUtils.hide(binding.firstText)
                        }
                    }
                }
            }
            // This restores the add/added state from the bean's own flag on every bind.
            updateButtons(item)
        }

        /**
         * firstText (add) and secondText (added) are always shown one at a time.
         */
        fun updateButtons(item: BgmBean) {
            if (!item.selected) {
                ViewUtils.show(binding.firstText)
                ViewUtils.hide(binding.secondText)
            } else {
                ViewUtils.show(binding.secondText)
                ViewUtils.hide(binding.firstText)
            }
        }
    }
}
