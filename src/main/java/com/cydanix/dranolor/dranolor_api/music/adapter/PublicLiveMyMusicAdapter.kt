/*
 * Shows a user's song lists in a RecyclerView, followed by one trailing summary row. getItemCount
 * and getItemViewType reserve the position equal to the list size for the summary row.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either a song row or
 * the summary text. Song-row taps go to a single listener, with an action code that tells the item
 * click apart from the more button. A null list yields no rows at all, not even the summary.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.bean.music.SongListInfo

class PublicLiveMyMusicAdapter(
    private var context: Context,
    private var songList: MutableList<SongListInfo>?,
    private var isShowMore: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives this adapter, the bound item (null if the position has no item), its position and
     * the action code 1 or 2 set in onBindViewHolder.
     */
    private var listener: ((PublicLiveMyMusicAdapter, SongListInfo?, Int, Int) -> Unit)? = null

    companion object {}

    override fun getItemCount(): Int {
        // One extra trailing row shows the list summary
        when (songList) {
            // A null list gives zero rows, so the summary row is hidden too. With 3 songs the
            // count is 4, and positions 0 to 2 are songs.
            null -> {
                return 0
            }

            else -> {
                return songList!!.size + 1
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position just past the last song is type 2, the summary; for 3 songs that is
        // position 3. A null list never reaches here, since its count is 0.
        if (songList != null && songList!!.size == position) {
            return 2
        } else {
            return 1
        }
    }

    fun setListener(listener: ((PublicLiveMyMusicAdapter, SongListInfo?, Int, Int) -> Unit)?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SingViewHolder -> {
                // getOrNull keeps an out-of-range position from throwing, and the row then shows
                // empty fields.
                val item = songList?.getOrNull(position)
                ImageLoader.loadUrlWithDefaults(holder.cover, item?.logo, 0, false, ViewUtils.dp2px(8))
                holder.name?.text = item?.name
                // A null total falls back to a default tip instead of a formatted count.
                item?.total?.let {
                    holder.count?.text = LocaleManager.getFormattedString(
                        StringRes2.song_total_format,
                        item.total
                    )
                } ?: kotlin.run {
                    holder.count?.text = LocaleManager.getString2(StringRes2.default_tip10)
                }
                // Action 1: "more" button clicked
                holder.more.setOnClickListener {
                    listener?.invoke(this, item, position, 1)
                }
                // Action 2: whole item clicked
                holder.itemView.setOnClickListener {
                    listener?.invoke(this, item, position, 2)
                }
                // Both branches set visibility because a recycled holder keeps whatever state its
                // last bind left.
                if (isShowMore) {
                    holder.more?.visibility = View.VISIBLE
                }else{
                    holder.more?.visibility = View.GONE
                }

            }

            is EmptyViewHolder -> {
                // The summary sits at position == list size, so position here is the song count,
                // e.g. 3 for three songs.
                holder.emptyText?.text =
                    LocaleManager.getFormattedString(StringRes2.song_list_count_format, position)
            }
        }
    }

    class SingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById<ImageView>(ViewIds.cover)
        val name: TextView = view.findViewById<TextView>(ViewIds.name_tv)
        val count: TextView = view.findViewById<TextView>(ViewIds.count_tv)
        val more: ImageView = view.findViewById<ImageView>(ViewIds.more_iv)

    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val emptyText: TextView = view.findViewById<TextView>(ViewIds.empty_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 2 gets a song row.
        if (viewType == 2) {
            val v =
                LayoutInflater.from(context).inflate(LiveResourceIds.public_live_item_my_music_empty, parent, false)
            return EmptyViewHolder(v)
        } else {
            val v =
                LayoutInflater.from(context).inflate(LiveResourceIds.public_live_item_my_music, parent, false)
            return SingViewHolder(v)
        }
    }
}
