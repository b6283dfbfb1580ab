package com.cydanix.dranolor.dranolor_api.music

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.common2.parseIntOrZero
import app.dranolor.api.DranoLorApi
import app.dranolor.api.MusicApi
import app.dranolor.mic.MicPermission
import app.dranolor.state.DranoLorState
import app.event.EventBusHelper
import app.song.event.SongUpdateEvent
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMusicShareListBinding
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMusicPlayListAdapter
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import event.RoomMusicRefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The room's play list tab of MusicPlayTabFragment: the songs queued in the room
 * (music_base/room_song_list). A tap plays the song through the room's music player, the delete
 * button takes it off the list (room_song_operation ope 2), and the owner's clear button takes
 * every song off. Uses the same list-with-refresh page as the shared songs tab.
 */
class MusicPlayListFragment : BaseImmersiveFragment() {

    private var mBinding: FragmentMusicShareListBinding? = null
    private var mAdapter: PublicLiveMusicPlayListAdapter? = null
    private val mList = mutableListOf<SongInfo>()

    private val roomId: Int get() = parseIntOrZero(DranoLorState.currentRoom?.id)

    @SuppressLint("NotifyDataSetChanged")
    private fun showSongs(songs: List<SongInfo>?) {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        mList.clear()
        songs?.let { mList.addAll(it) }
        markPlaying(DranoLorState.currentRoom?.songInfo)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun markPlaying(playing: SongInfo?) {
        mList.forEach { it.isPlaying = playing?.isPlaying == true && it.song_id == playing.song_id }
        mAdapter?.notifyDataSetChanged()
    }

    private fun getRoomSongsFromServer() {
        NetworkManager.createService(DranoLorApi::class.java)
            .getRoomSongList(roomId)
            .enqueueApi {
                onSuccess { _, wrapper ->
                    showSongs(wrapper?.list)
                    DranoLorState.liveManager?.roomHelper?.refreshPlaylist(wrapper?.list)
                }
                onFailure { _, _ -> mBinding?.refreshLayout?.stopRefreshAndLoadMore() }
                onError { _, _ -> mBinding?.refreshLayout?.stopRefreshAndLoadMore() }
            }
    }

    /** Takes the given songs off the room's list (ope 2), then reloads it. */
    private fun removeSongs(songs: List<SongInfo>) {
        val ids = ArrayList(songs.mapNotNull { it.song_id })
        if (ids.isEmpty()) return
        val body = SongOperationBody().apply {
            song_id = ids
            category_id = songs.first().category_id
            ope = 2
            room_id = roomId
        }
        NetworkManager.createService(MusicApi::class.java).roomSongOperation(body).enqueueApi {
            onSuccess { _, _ -> getRoomSongsFromServer() }
        }
    }

    /** The owner's clear button: every song of the list goes off it. */
    fun clearAllSongs() {
        removeSongs(mList.toList())
    }

    private fun initView() {
        mBinding?.refreshLayout?.setListener({ getRoomSongsFromServer() }, {
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        })
        val context = context ?: return
        mAdapter = PublicLiveMusicPlayListAdapter(context, mList).also { adapter ->
            adapter.setSongActionListener(object : PublicLiveMusicPlayListAdapter.SongActionListener {
                override fun onPlaySong(songInfo: SongInfo?) {
                    if (songInfo == null || MicPermission.ensureNotOnMic()) return
                    DranoLorState.liveManager?.roomHelper?.play(songInfo)
                }

                override fun onRemoveSong(songInfo: SongInfo?) {
                    if (songInfo == null || MicPermission.ensureNotOnMic()) return
                    removeSongs(listOf(songInfo))
                }
            })
        }
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding?.recyclerView?.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentMusicShareListBinding.inflate(inflater, container, false)
            // The tab transformer reads the page's position from its root's tag, as on the share page.
            mBinding?.root?.tag = arguments?.getInt("fragment_type", -1) ?: -1
        }
        initView()
        getRoomSongsFromServer()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongUpdate(event: SongUpdateEvent) {
        markPlaying(event.songInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMusicRefresh(event: RoomMusicRefreshEvent) {
        getRoomSongsFromServer()
    }
}
