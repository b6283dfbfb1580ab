/*
 * Lists playlist songs in a RecyclerView and marks any song whose isPlaying flag is set with an
 * animated indicator and a tinted row background. Each bind reads the song at its position and
 * fills in the name and source text. It then wires a row tap to onPlaySong and the delete button
 * to onRemoveSong on the single SongActionListener. The adapter changes no data itself. Because
 * isPlaying is read only at bind time, the listener's owner has to refresh the adapter before the
 * indicator moves to another row.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemMusicPlayListBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.gift3.showSvgaEffectOrFallback

class PublicLiveMusicPlayListAdapter(var context: Context, var songs: MutableList<SongInfo>?) :
    RecyclerView.Adapter<PublicLiveMusicPlayListAdapter.MusicItemViewHolder>() {
    private var listener: SongActionListener? = null

    class MusicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: PublicLiveItemMusicPlayListBinding? = PublicLiveItemMusicPlayListBinding.bind(itemView)
    }

    val tag = "PublicLiveMusicPlayList"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicItemViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LiveResourceIds.public_live_item_music_play_list, parent, false)
        return MusicItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: MusicItemViewHolder, position: Int) {
        // getOrNull stops an out-of-range position from throwing. The row then shows empty text
        // and no indicator, and both callbacks receive null.
        val songInfo: SongInfo? = songs?.getOrNull(position)
        holder.binding?.apply {
            //歌名
            tvSongName.text = songInfo?.name ?: ""
            //歌手 目前是来源字段
            tvSource.text = songInfo?.source ?: ""
            if (songInfo?.isPlaying == true) {
                //正在播放
                svgaPlaying.setVisibility(View.VISIBLE)
                svgaPlaying.showSvgaEffectOrFallback("live_status_white.svga", DrawableIds.ic_live_status_fallback, null)
                svgaPlaying.setmLoops(-1)
            } else {
                // Hiding the indicator is needed because holders are recycled; without it, a
                // reused row would keep the previous song's animation. The background below is set
                // in both branches for the same reason.
                svgaPlaying.setVisibility(View.GONE)
            }
        }
        //播放标志
        holder.itemView.setBackgroundColor(
            if (songInfo?.isPlaying == true) Color.parseColor("#1AFFFFFF") else Color.TRANSPARENT
        )
        // The song captured at this bind is the one handed to the listener, even if the list
        // changes before the tap.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onPlaySong(songInfo)
            }
        })

        //删除
        holder.binding?.btnDelete?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onRemoveSong(songInfo)
            }
        })
    }

    override fun getItemCount() = songs?.size ?: 0

    fun setSongActionListener(listener: SongActionListener) {
        this.listener = listener
    }

    /**
     * Also used by the search adapter, which only ever calls onRemoveSong.
     */
    interface SongActionListener {
        fun onPlaySong(songInfo: SongInfo?)
        fun onRemoveSong(songInfo: SongInfo?)
    }
}
