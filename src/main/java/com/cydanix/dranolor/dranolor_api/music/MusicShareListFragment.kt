/*
 * Shows a pageable list of shared song menus from the server and lets the user add one to the
 * current room. onCreateView wires the refresh layout and adapter through initView, then loads
 * page 1. Every response is written into mList, which the adapter also holds, so the list is
 * changed in place and the adapter notified. Tapping an item sends a room song operation, and the
 * more button opens a detail dialog.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.common2.ToastUtils
import app.common2.parseIntOrZero
import app.event.EventBusHelper
import app.dranolor.api.DranoLorApi
import app.dranolor.api.MusicApi
import app.dranolor.mic.MicPermission
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import chat.event.AutoPlayEvent
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.music.SharedMusic
import com.cydanix.dranolor.dranolor_api.bean.music.SharedMusicWrapper
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMusicShareListBinding
import com.cydanix.dranolor.dranolor_api.dialog.music.SharedMusicDetailDialog
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveSharedMusicListAdapter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseImmersiveFragment

class MusicShareListFragment : BaseImmersiveFragment() {

    private var mBinding: FragmentMusicShareListBinding? = null
    private var mAdapter: PublicLiveSharedMusicListAdapter? = null
    /**
     * Page of the latest request. Load-more advances it before the call, and a failed load-more
     * steps it back so the next attempt asks for the same page.
     */
    private var mPage = 1
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned, or
     * the adapter would keep the old list.
     */
    private var mList = mutableListOf<SharedMusic>()

    private fun addSongsToRoom(music: SharedMusic?) {
        if (music == null) return
        val body = SongOperationBody()
        body.category_id = parseIntOrZero(music.song_menu_info?.category_id)
        body.ope = 5
        body.room_id =
            parseIntOrZero(DranoLorState.currentRoom?.id)
        val call = NetworkManager
            .createService(MusicApi::class.java)
            .roomSongOperation(body)
        // Only success is handled, by showing a tip and posting an AutoPlayEvent. A failure shows
        // nothing.
        call.enqueueApi {
            onSuccess { _, _ ->
                ToastUtils.showTextToast(LocaleManager.getString(StringRes2.song_added_tip))
                EventBusHelper.post2(AutoPlayEvent(autoPlayFirst = true))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getSharedMusicFromServer(page: Int) {
        val call =
            NetworkManager.createService(DranoLorApi::class.java)
                .getSharedSongMenu(page)
        call.enqueueApi {
            onSuccess { _, wrapper: SharedMusicWrapper? ->
                val list = wrapper?.list
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                // Page 1 replaces the whole list, and a null or empty result clears it, so the
                // adapter is always notified. Later pages only append, and they skip the redraw
                // when empty.
                if (page == 1) {
                    mList.clear()
                    if (!list.isNullOrEmpty()) {
                        mList.addAll(list)
                    }
                    mAdapter?.notifyDataSetChanged()
                } else {
                    if (!list.isNullOrEmpty()) {
                        mList.addAll(list)
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
            onFailure { _, _ ->
                if (page > 1 && page == mPage) mPage = page - 1
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
            onError { _, _ ->
                if (page > 1 && page == mPage) mPage = page - 1
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }
    }

    private fun initView() {
        mBinding?.refreshLayout?.setListener({
            mPage = 1
            getSharedMusicFromServer(mPage)
        }, {
            mPage += 1
            getSharedMusicFromServer(mPage)
        })
        // Without a context no adapter is built, so mAdapter stays null and the notify calls do
        // nothing.
        context?.let {
            mAdapter = PublicLiveSharedMusicListAdapter(it, mList)
            mBinding?.recyclerView?.layoutManager =
                LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            mBinding?.recyclerView?.adapter = mAdapter
            mAdapter?.setOnMoreClickListener {
                // Items without song_menu_info ignore the more tap.
                if (it?.song_menu_info != null) {
                    SharedMusicDetailDialog.newInstance(it.song_menu_info)
                        .show(childFragmentManager, "SharedMusicDetailDialog")
                }
            }
            mAdapter?.setOnItemClickListener {
                if (!MicPermission.ensureNotOnMic()) {
                    addSongsToRoom(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so inflation and tagging run once, while initView
        // and the page-1 load run on every call. The tag is -1 when there are no arguments or no
        // fragment_type.
        if (mBinding == null) {
            mBinding = FragmentMusicShareListBinding.inflate(inflater, container, false)
            mBinding?.root?.tag = arguments?.getInt("fragment_type", -1) ?: -1
        }
        initView()
        mPage = 1
        getSharedMusicFromServer(mPage)
        return mBinding?.root
    }
}
