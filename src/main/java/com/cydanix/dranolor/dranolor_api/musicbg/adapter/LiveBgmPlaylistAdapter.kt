/*
 * Lists the playlist beans with 1-based numbers and marks the song LiveBgmPlayer reports as
 * current. A row tap goes to onPlayClick and an image tap goes to onDeleteClick; the adapter never
 * changes the list itself. The current-song marker is only worked out in bind, so the owner must
 * call refresh after the list or the playback state changes. For the current song, the row hides
 * its number and shows an animation while playing or a static icon while paused.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gift3.showSvgaOrFallback
import bgm.BgmBean
import bgm.repository.BgmRepository
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.LiveBgmAdpterItemPlaylistBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import live.bgm.LiveBgmPlayer

/**
 * model is used only to seed items at construction.
 */
class LiveBgmPlaylistAdapter(
    model: BgmRepository
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read from model.items once; assign a new list here and call refresh to show different data.
     */
    var items: List<BgmBean> = model.items
    /**
     * While these callbacks are null, taps on the row or the image do nothing.
     */
    var onPlayClick: ((BgmBean) -> Unit)? = null
    var onDeleteClick: ((BgmBean) -> Unit)? = null

    companion object {}

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is BgmViewHolder) {
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LiveBgmAdpterItemPlaylistBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return BgmViewHolder(binding)
    }

    inner class BgmViewHolder(val binding: LiveBgmAdpterItemPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        fun bind(item: BgmBean, position: Int) {
            binding.secondText.text = item.name
            binding.thirdText.text = item.singer
            // The singer line shows only for a non-null, non-blank name other than "<unknown>"; a
            // null singer hides it.
            ViewUtils.setVisible(
                binding.thirdText,
                item.singer?.run { !isBlank() && item.singer != "<unknown>" } ?: false)
            // Position 0 shows "1"; numbers come from the bind position, so they go stale after
            // removals until refresh.
            binding.firstText.text = (position + 1).toString()
            binding.root.setOnNoDoubleClickListener {
                onPlayClick?.invoke(item)
            }
            binding.image.setOnNoDoubleClickListener {
                onDeleteClick?.invoke(item)
            }
            updatePlayingState(item, position)
        }

        fun updatePlayingState(item: BgmBean, position: Int) {
            val cur = LiveBgmPlayer.currentSong
            // The current song is matched by id; with no current song, cur?.id is null.
            val selected = item.run { id == cur?.id }
            // The current row swaps its number for the separator and animation view.
            ViewUtils.setVisible(binding.firstText, !selected)
            ViewUtils.setVisible(binding.separator, selected)
            ViewUtils.setVisible(binding.svgaImage, selected)
            if (selected) {
                if (LiveBgmPlayer.isPlaying()) {
                    // Auto-start lets the animation resume when the row scrolls back into view.
                    binding.svgaImage.autoStartWhenAttachToWindow = true
                    binding.svgaImage.showSvgaOrFallback(
                        "ive_status_green.svga",
                        R.drawable.ive_status_green3
                    )
                } else {
                    // Paused: auto-start is turned off and a still drawable replaces the
                    // animation.
                    binding.svgaImage.autoStartWhenAttachToWindow = false
                    binding.svgaImage.stopAnimation()
                    binding.svgaImage.setImageResource(R.drawable.ive_status_green)
                }
            } else {
                // Stopping here keeps a reused holder from animating on a row that is not current.
                binding.svgaImage.stopAnimation()
            }
        }
    }
}
