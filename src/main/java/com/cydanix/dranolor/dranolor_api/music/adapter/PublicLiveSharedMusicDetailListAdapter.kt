/*
 * Lists songs shared in a live room and lets the user open an uploader's profile, report a song or
 * add it to the current room. onBindViewHolder wires each row's buttons. It shows either the add
 * icon or an added marker, depending on the song's isAdded flag or whether the song is already in
 * the room helper's playlist. addSong sends a room song operation through MusicApi. Only on
 * success does it post events, show a toast and call markAdded, which flags the song and rebinds
 * every row so the add icon is replaced.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.common2.parseIntOrZero
import app.event.EventBusHelper
import app.dranolor.api.MusicApi
import app.dranolor.mic.MicPermission
import app.dranolor.state.DranoLorState
import app.client.NetworkManager
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import chat.event.AutoPlayEvent
import chat.event.TypeEvent
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogItemSharedMusicBinding
import com.alrivio.core.common.api.enqueueApi

class PublicLiveSharedMusicDetailListAdapter(
    private var context: Context,
    private var songs: MutableList<SongInfo>?
) : RecyclerView.Adapter<PublicLiveSharedMusicDetailListAdapter.MusicItemViewHolder>() {

    class MusicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Bound once when the holder is created, so later binds reuse the same view references.
         */
        private val binding = PublicLiveDialogItemSharedMusicBinding.bind(itemView);


        fun getBinding(): PublicLiveDialogItemSharedMusicBinding? {
            return binding
        }

    }

    override fun getItemCount(): Int = songs?.size ?: 0

    override fun onBindViewHolder(holder: MusicItemViewHolder, position: Int) {
        val item = songs?.getOrNull(position)
        val binding = holder.getBinding()
        binding?.tvSongName?.text = item?.name

        binding?.tvUploader?.text = "${LocaleManager.getString2(StringRes2.public_tip64)}:${item?.uploader?.name ?: ""}"
        binding?.tvUploader?.setOnClickListener {
            // Profile navigation is skipped when the uploader id is nullish.
            if (!item?.uploader?.id.isNullish()) {
                Router.route("/member/info")
                    .addParameter("id", item?.uploader?.id)
                    .addParameter("from_tag", "PublicLiveSharedMusicDetailListAdapter55").build()
            }
        }
        binding?.ivAdd?.setOnClickListener {
            addSong(item)
        }
        binding?.btnReport?.setOnClickListener {
            // The song id is sent as both report_source_id and report_meta_id, with the uploader
            // as the reported member.
            Router.route("/feedback/report_center")
                .addParameter("member_id", item?.uploader?.id)
                .addParameter("report_source", "5")
                .addParameter("report_source_id", item?.song_id)
                .addParameter("report_content_category", "song")
                .addParameter("report_meta_id", item?.song_id).build()
        }
        // Both branches set both views because holders are recycled. A song already in the room
        // playlist counts as added even if addSong never ran from this list.
        if (item?.isAdded == true || isInPlaylist(item)) {
            binding?.ivAdd?.visibility = View.GONE
            binding?.addedView?.visibility = View.VISIBLE
        } else {
            binding?.ivAdd?.visibility = View.VISIBLE
            binding?.addedView?.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicItemViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LiveResourceIds.public_live_dialog_item_shared_music, parent, false)
        return MusicItemViewHolder(view)
    }

    fun addSong(songInfo: SongInfo?) {
        // Adding stops early whenever ensureNotOnMic returns true, and a song without a song_id
        // sends nothing.
        if (MicPermission.ensureNotOnMic()) {
            return
        }

        var songId = songInfo?.song_id ?: return
        val songIds = mutableListOf(songId)
        val api = NetworkManager.createService(MusicApi::class.java)
        val body = SongOperationBody()
        // The request always carries a one-element id list built from this song.
        body.song_id = ArrayList(songIds)
        body.category_id = songInfo.category_id
        body.ope = 1
        body.room_id = parseIntOrZero(DranoLorState.currentRoom?.id)
        api.roomSongOperation(body)
            .enqueueApi {
                // Only a success callback is registered here, so the events, the toast and isAdded
                // happen only after the operation is accepted.
                onSuccess { _, _ ->
                    EventBusHelper.post(AutoPlayEvent())
                    EventBusHelper.post(TypeEvent(2))
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.public_tip63))
                    markAdded(songInfo)
                }
            }
    }

    fun isInPlaylist(songInfo: SongInfo?): Boolean {
        val playlist = DranoLorState.liveManager?.roomHelper?.playlist
        // Matches by song_id. If the live manager, room helper or playlist is null, the song
        // counts as not in the playlist.
        return playlist?.find { it.song_id == songInfo?.song_id } != null
    }

    fun markAdded(songInfo: SongInfo) {
        // Looks the song up by song_id in this adapter's own list, so a song no longer listed is
        // ignored. notifyDataSetChanged then rebinds all rows to hide its add icon.
        val song = songs?.find { it.song_id == songInfo.song_id } ?: return
        song.isAdded = true
        notifyDataSetChanged()
    }

}
