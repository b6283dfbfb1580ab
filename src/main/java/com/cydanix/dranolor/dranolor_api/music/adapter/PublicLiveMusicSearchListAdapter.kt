/*
 * Shows song search results in a RecyclerView with each song's name and a localized uploader
 * label. Each row's delete button passes that row's song to onRemoveSong of a SongActionListener
 * borrowed from the playlist adapter, then reports the view click to the analytics auto-track
 * helper. Taps on the row itself are not handled, and onPlaySong is never called from here. The
 * listener is optional, so until it is set, a button tap only records the click.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemMusicSearchListBinding
import app.locale2.LocaleManager

class PublicLiveMusicSearchListAdapter(
    var context: Context,
    var songs: MutableList<SongInfo>?
) :
    RecyclerView.Adapter<PublicLiveMusicSearchListAdapter.MusicItemViewHolder>() {
    private var listener: PublicLiveMusicPlayListAdapter.SongActionListener? = null

    class MusicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: PublicLiveItemMusicSearchListBinding? = PublicLiveItemMusicSearchListBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicItemViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LiveResourceIds.public_live_item_music_search_list, parent, false)
        return MusicItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: MusicItemViewHolder, position: Int) {
        val songInfo: SongInfo? = songs?.getOrNull(position)
        // Uploader text is the localized label, a colon and the name, so a song with no uploader
        // shows just the label and colon. The song name may be set to null, which the TextView
        // shows as empty.
        holder.binding?.apply {
            //歌名
            tvSongName.text = songInfo?.name
            //上传者
            tvUploader?.text = LocaleManager.getString2(StringRes2.music_uploader)+":"+ (songInfo?.uploader?.name ?: "")

            //删除
            btnDelete.setOnClickListener{view->onSongClick(songInfo,view)}
        }
    }

    override fun getItemCount() = songs?.size ?: 0

    fun setSongActionListener(listener: PublicLiveMusicPlayListAdapter.SongActionListener) {
        this.listener = listener
    }

    /**
     * The listener runs first and the analytics report second, so the click is still reported when
     * no listener is set.
     */
    @SensorsDataInstrumented
    private fun onSongClick(item: SongInfo?, view: View) {
        listener?.onRemoveSong(item)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
