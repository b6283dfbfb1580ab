/*
 * Runs a live background-music panel. It builds the view and a BgmRepository, shares that
 * repository as LiveBgmPlayer's playlist and with a child player component, and wires list taps to
 * playback or database deletion. dispatchCreate must run initViewAndModel before initView and
 * subscribeDataState, because both read view and model. Each reload (on resume, after the
 * add-music dialog closes, after a delete) pushes the list to both the view and the player, and an
 * empty or null reload stops LiveBgmPlayer.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.component

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import bgm.BgmBean
import com.cydanix.dranolor.dranolor_api.Strings
import com.cydanix.dranolor.dranolor_api.musicbg.LiveBgmAddMusicDialog
import com.cydanix.dranolor.dranolor_api.musicbg.view.LiveBackgroundMusicView
import com.cydanix.dranolor.dranolor_api.musicbg.viewmodel.LiveBgmViewModel
import com.alrivio.base.component.ViewModelComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.common2.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.bgm.LiveBgmPlayer
import app.locale2.LocaleManager
import app.music.db.BgmDbHolder
import bgm.repository.BgmRepository
import viewmodel.viewModels

class LiveBgmComponent :
    ViewModelComponent<LiveBackgroundMusicView, BgmRepository>() {
    val viewModel by viewModels<LiveBgmViewModel>()
    val playerComponent = LiveBgmPlayerComponent()

    override fun onInit() {
        super.onInit()
        addChild(playerComponent)
    }

    private fun dismissDialog() {
        (componentContext.lifecycleOwner as? DialogFragment)?.dismissAllowingStateLoss()
    }

    fun initViewAndModel() {
        updateView(LiveBackgroundMusicView(componentContext.context))
        val model = BgmRepository()
        updateModel(model)
        // The player reads the same repository instance that refreshDataAndRefreshView reloads, so
        // the view and the player see one set of songs.
        LiveBgmPlayer.playlist = model
        //绑定player
        playerComponent.updateView(view?.binding?.playerPanel)
        // This must run after updateModel so the child gets the repository that was just created,
        // not null.
        playerComponent.updateModel(this.model)
    }

    fun initView(view: LiveBackgroundMusicView) {
        view.binding.titleText.setOnNoDoubleClickListener {
            dismissDialog()
        }
        view.binding.topIcon.setOnNoDoubleClickListener {
            showAddMusic()
        }
        view.binding.bottomIcon.setOnNoDoubleClickListener {
            showAddMusic()
        }

        model?.let { view.initView(it) }
        view.adapter?.onPlayClick = {
            if (LiveBgmPlayer.isCurrentSong(it.id)) {
                if (it.isOnline()) {
                    if (!it.isPlayable()) {
                        ToastUtils.show(LocaleManager.getString(Strings.liveBgmToast))
                    }
                }
                //歌曲相同，不处理当前歌曲切换
            } else {
                playerComponent.playSong(it)
            }
        }
        view.adapter?.onDeleteClick = {

            //删除数据库数据，刷新ui，底部播放器如果是当前bgm删除
            lifecycleScope.launchSafe(Dispatchers.IO) {
                // delete returns an affected-row count. Refresh and the DeleteSong event happen
                // only when it is above zero.
                val resultCode = BgmDbHolder.getDatabase().bgmDao().delete(it)
                // The index is taken before the refresh, so it points into the old items list. It
                // is -1 if the bean is absent and 0 if model or items is null.
                var delIndex = model?.items?.indexOf(it) ?: 0
                withContext(Dispatchers.Main) {
                    if (resultCode > 0) {
                        refreshDataAndRefreshView()
                        viewModel.events.emit(LiveBgmViewModel.Event.DeleteSong(it, delIndex))
                    }
                }
            }

        }
    }

    suspend fun refreshDataAndRefreshView() {
        // refreshData runs on the caller's dispatcher (IO from the delete path). Only the view and
        // player updates move to Main.
        val refreshData = model?.refreshData()
        withContext(Dispatchers.Main) {
            updateDataList(refreshData)
            if (refreshData.isNullOrEmpty()) {
                LiveBgmPlayer.stop()
            }
        }
    }

    fun updateDataList(dataList: List<BgmBean>?) {
        view?.updateView(dataList)
        // A null list is sent to the player as empty, so the player always receives a list.
        submitPlaylist(dataList ?: emptyList())
    }

    fun showAddMusic() {
        val lifecycleOwner = componentContext.lifecycleOwner
        // fragment is null when the lifecycle owner is not a Fragment.
        val fragment = if (lifecycleOwner is Fragment) lifecycleOwner else null
        LiveBgmAddMusicDialog.show(fragment?.childFragmentManager)
            .setFragmentDestroyListener {
                lifecycleScope.launchSafe {
                    refreshDataAndRefreshView()
                }
            }
    }

    fun subscribeDataState() {
        //当bgm歌曲播放状态改变时，通知刷新ui
        lifecycleScope.launchSafe {
            // Each play-state change re-renders the cached items without reloading from the
            // database.
            LiveBgmPlayer.playStateFlow.collect {
                updateDataList(model?.items)
            }
        }
        lifecycleScope.launchSafe {
            viewModel.events.collect {
                when (it) {
                    is LiveBgmViewModel.Event.DeleteSong -> {
                    }
                }
            }


        }
        lifecycleScope.launchSafe {
            LiveBgmPlayer.deleteEventFlow.collect {
                when (it) {
                    is LiveBgmPlayer.DeleteEvent.DeleteNotExistSong -> {
                        // The player reported a song that no longer exists, so warn and redraw the
                        // current items.
                        ToastUtils.show(LocaleManager.getString(Strings.liveBgmToast))
                        updateDataList(model?.items)
                    }
                    null -> {}
                }
            }
        }
    }

    fun submitPlaylist(dataList: List<BgmBean>) {
        playerComponent.playSongList(dataList)
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from the repository.
        lifecycleScope.launchSafe {
            refreshDataAndRefreshView()
        }
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // View and model must exist before the listeners and collectors below use them.
        initViewAndModel()
        view?.let { initView(it) }
        subscribeDataState()
    }

}
