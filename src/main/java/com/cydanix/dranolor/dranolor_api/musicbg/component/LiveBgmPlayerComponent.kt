/*
 * Drives a live background-music player panel: it shows the current song, play state, track
 * progress and volume, and forwards button taps to the shared LiveBgmPlayer. On creation it
 * subscribes to the player's play-state flow, deletion events and a progress listener, then wires
 * the volume seek bar. Every play-state emission rebinds the current song, which refreshes the
 * play icon and reattaches the play and next click handlers. Starting playback is gated on
 * MicPermission.ensureNotOnMic returning false, and deletions reported by the parent-scoped view
 * model can restart playback at the deleted song's old position.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.component

import android.provider.MediaStore
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import bgm.BgmBean
import live.bgm.LiveBgmPlayer
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.ComponentLiveBackgroundMusicPlayerBinding
import com.cydanix.dranolor.dranolor_api.musicbg.viewmodel.LiveBgmPlayerViewModel
import com.cydanix.dranolor.dranolor_api.musicbg.viewmodel.LiveBgmViewModel
import com.cydanix.hide
import com.cydanix.setVisible
import com.cydanix.show
import com.alrivio.base.component.ViewModelComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import java.lang.ref.WeakReference
import app.dranolor.mic.MicPermission
import bgm.repository.BgmRepository
import app.util5.DateTimeUtils
import viewmodel.viewModels

class LiveBgmPlayerComponent : ViewModelComponent<ComponentLiveBackgroundMusicPlayerBinding, BgmRepository>() {


    /**
     * Scoped to the parent as ViewModelStoreOwner, so this instance is shared with the parent,
     * while playerViewModel below is scoped to this component alone.
     */
    private val bgmViewModel: LiveBgmViewModel
        by viewModels({ parent as ViewModelStoreOwner }) { ViewModelProvider.NewInstanceFactory() }

    private val playerViewModel: LiveBgmPlayerViewModel
        by viewModels { ViewModelProvider.NewInstanceFactory() }

    /**
     * Subscriptions are made before the volume controls are wired, and both run after the base
     * creation step.
     */
    override fun dispatchCreate() {
        super.dispatchCreate()
        subscribeDataState()
        initVolumeControl()
    }

    private fun initVolumeControl() {
        view?.run {
            val volume = LiveBgmPlayer.getVolume()
                .takeIf { it >= 0 } ?: 35
            progressSeekBar.progress = volume
            statusText.text = "$volume%"

            updateVolumeIcon(volume)
            // The same button shows the volume or mute icon and expands or collapses the mode row.
            previousButton.setOnNoDoubleClickListener {
                togglePanel()
            }
            progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags reach the player; programmatic progress changes such as the
                    // initial assignment above are ignored.
                    if (fromUser) {
                        LiveBgmPlayer.setVolume(progress)
                        statusText.text = "$progress%"
                        updateVolumeIcon(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        }
    }

    private fun playNext() {
        // Playback starts only when ensureNotOnMic returns false; otherwise the call is dropped.
        if (!MicPermission.ensureNotOnMic()) {
           LiveBgmPlayer.playNext()
        }
    }

    private fun playIndex(index: Int) {
        if (!MicPermission.ensureNotOnMic()) {
           LiveBgmPlayer.playAt(index)
        }
    }

    /**
     * 关联的播放器实时进度回调
     */
    private val playbackListener = object : LiveBgmPlayer.Listener {
        override fun onProgress(positionMs: Long) {
            updateProgress(positionMs)
        }

        override fun onPlayOver() {
        }
    }

    /**
     * Receives a position in milliseconds; position and duration are divided by 1000 before
     * formatting, and the bar only moves while playerViewModel reports playing.
     */
    private fun updateProgress(progress: Long) {
        val duration = LiveBgmPlayer.getDuration()
        view?.run {
            titleText.text =
                DateTimeUtils.formatMinutesSeconds(progress / 1000)
            elapsedText.text =
                DateTimeUtils.formatMinutesSeconds((duration / 1000).toLong())
            if (playerViewModel.playing.value) {
                // Converts position to a percentage, e.g. 30000 ms of 120000 ms gives 25.
                volumeSeekBar?.progress = (progress.toFloat() / duration.toFloat() * 100).toInt()
            }
            // 屏蔽进度条的触摸拖动
            volumeSeekBar?.setOnTouchListener { v, event ->
                true
            }
        }
    }

    /**
     * Starts collapsed, so the first tap shows modeRow and the second hides it.
     */
    private var panelExpanded = false

    private fun togglePanel() {
        panelExpanded = !panelExpanded
        if (panelExpanded) {
            view?.run {
                modeRow.show()
            }
        } else {
            view?.run {
                modeRow.hide()
            }
        }
    }

    fun playSong(song: BgmBean) {
        if (!MicPermission.ensureNotOnMic()) {
            // The player is created before play is called, on each call.
            LiveBgmPlayer.create()
            LiveBgmPlayer.play(song)
        }
    }

    /**
     * 绑定歌曲
     */
    fun playSongList(dataList: List<BgmBean>) {
        // A null model or null index falls back to position 0; an empty list binds nothing.
        var selectPosition = model?.indexOfSelected(dataList)
        if (selectPosition == null) {
            selectPosition = 0
        }
        if (dataList.isNotEmpty()) {
            bindSong(dataList[selectPosition])
        }
    }

    private fun bindSong(song: BgmBean) {
        view?.run {
            titleLabel.text = song.name
            // The artist label is shown only for a non-blank singer that is not
            // MediaStore.UNKNOWN_STRING.
            artistLabel.setVisible(!song.singer.isNullOrBlank() && song.singer != MediaStore.UNKNOWN_STRING)
            artistLabel.text = song.singer
            updatePlayIcon(LiveBgmPlayer.playStateFlow.value)
            // Click handlers are reassigned on each bind so they act on the song passed in most
            // recently.
            playButton.setOnNoDoubleClickListener {
                // The action depends on the state at tap time: NONE and STOP start the song anew,
                // PLAYING pauses, PAUSE resumes.
                when (LiveBgmPlayer.playStateFlow.value) {
                    BgmBean.PlayState.NONE -> {
                        //无任何播放，开始播放
                        playSong(song)
                    }
                    BgmBean.PlayState.PLAYING -> {
                        //正在播放時，則執行暫停
                        LiveBgmPlayer.pause()
                    }
                    BgmBean.PlayState.STOP -> {
                        //啟動播放
                        playSong(song)
                    }
                    BgmBean.PlayState.PAUSE -> {
                        //暫停時直接繼續播放
                        LiveBgmPlayer.resume()
                    }
                }
            }
            nextButton.setOnNoDoubleClickListener {
                playNext()
            }
        }
    }

    private fun updatePlayIcon(playState: BgmBean.PlayState) {
        when (playState) {
            BgmBean.PlayState.NONE -> {
                view?.run {
                    playButton?.setImageResource(DrawableIds.iconBgmPlay)
                }
            }
            BgmBean.PlayState.PLAYING -> {
                view?.run {
                    playButton?.setImageResource(DrawableIds.iconBgmPause)
                }
            }
            BgmBean.PlayState.STOP -> {
                view?.run {
                    playButton?.setImageResource(DrawableIds.iconBgmPlay)
                }
                // A stopped state also resets the progress display to position 0.
                updateProgress(0L)
            }
            BgmBean.PlayState.PAUSE -> {
                view?.run {
                    playButton?.setImageResource(DrawableIds.iconBgmPlay)
                }
            }
        }
    }

    private fun updateVolumeIcon(volume: Int) {
        // Only a volume of exactly 0 shows the mute icon.
        val iconResId = if (volume == 0) {
            DrawableIds.iconVolumeMute // 静音图标
        } else {
            DrawableIds.iconVolume // 正常音量图标
        }
        view?.previousButton?.setImageResource(iconResId)
    }

    private fun subscribeDataState() {
        // The player holds the listener only weakly; the playbackListener field keeps it alive for
        // as long as this component exists.
        LiveBgmPlayer.listenerRef = WeakReference(playbackListener)
        launchSafe(lifecycleScope) {
            // Each state emission rebinds the current song, which also refreshes the play icon; a
            // null current song is skipped.
            LiveBgmPlayer.playStateFlow.collect {
                LiveBgmPlayer.currentSong?.let {
                    bindSong(it)
                }
            }
        }
        launchSafe(lifecycleScope) {
            bgmViewModel.events.collect { event ->
                when (event) {
                    is LiveBgmViewModel.Event.DeleteSong -> {
                        //删除的是当前播放的歌曲时，播放原位置的歌曲
                        val currentData = LiveBgmPlayer.currentSong
                        // Playback moves only when the deleted song's id matches the song now
                        // playing.
                        if (currentData != null && event.data.id == currentData.id) {
                            playIndex(event.oldPosition)
                        }
                    }
                }
            }
        }
        launchSafe(lifecycleScope) {
            // Deletion events from the player are collected, but both branches take no action.
            LiveBgmPlayer.deleteEventFlow.collect { event ->
                when (event) {
                    is LiveBgmPlayer.DeleteEvent.DeleteNotExistSong -> {

                    }
                    null -> {}
                }
            }
        }
    }
}
