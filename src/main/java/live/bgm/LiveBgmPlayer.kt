/*
 * Singleton that plays background music through the RTC service's audio mixing. create() must run
 * first to get the mixing service, a coroutine scope and the forwarding listener; before that,
 * service calls do nothing and startReal launches nothing. play() screens out unplayable source-2
 * songs, and startReal() resolves the URL and starts mixing. playAt() and playNext() step through
 * the shared playlist, wrapping to its start. playStateFlow mirrors the current song's state, and
 * a finished track moves to the next one after two seconds.
 */
package live.bgm

import app.common2.AppState
import bgm.BgmBean
import app.music.db.BgmDbHolder
import bgm.repository.BgmRepository
import app.util5.CipherKeys
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.rtc.RtcService
import com.alrivio.core.rtc.service.RtcServiceImpl
import app.event.FlowEventBus
import app.event7.EmptyTabEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.log2.LogFacade
import app.live.model.RtcProvider
import java.lang.ref.WeakReference

object LiveBgmPlayer {
    interface Listener {
        fun onProgress(millisecond: Long)
        fun onPlayOver()
    }

    /**
     * Weakly held UI callback. The listener field forwards to it, so the receiver can be collected
     * without being unregistered.
     */
    var listenerRef: WeakReference<Listener>? = null
    private var audioService: RtcServiceImpl? = null
    var currentSong: BgmBean? = null
        private set
    var playlist: BgmRepository? = null
    private val playState = MutableStateFlow(BgmBean.PlayState.NONE)
    val playStateFlow: StateFlow<BgmBean.PlayState> = playState
    private var scope: CoroutineScope? = null
    /**
     * Built in create() and cleared in release(). Its onPlayOver schedules playNext and then
     * forwards to listenerRef.
     */
    var listener: Listener? = null
        private set

    sealed class DeleteEvent {
        data class DeleteNotExistSong(val data: BgmBean) : DeleteEvent()
    }

    /**
     * Holds only the latest deletion, and an equal event is not emitted again.
     */
    private val deleteEvents = MutableStateFlow<DeleteEvent?>(null)
    val deleteEventFlow: StateFlow<DeleteEvent?> = deleteEvents

    fun create() {
        // This guard makes repeated create() calls do nothing until release() clears audioService.
        if (audioService == null) {
            audioService = RtcService.getInstance(
                AppState.context,
                RtcProvider.ZEGO.value
            ) as? RtcServiceImpl
            setVolume(30)
            val job = SupervisorJob()
            // SupervisorJob keeps one failed launch from cancelling the others. IO is the default
            // dispatcher, and startReal switches to Main.
            scope = CoroutineScope(job + Dispatchers.IO)
            listener = object : Listener {
                override fun onProgress(millisecond: Long) {
                    listenerRef?.get()?.onProgress(millisecond)
                }

                override fun onPlayOver() {
                    // 播放结束后延迟 2 秒切到下一首
                    scope?.launchSafe {
                        // The delayed playNext runs in scope, so a release() within these 2 s
                        // cancels it.
                        delay(2000)
                        playNext()
                    }
                    listenerRef?.get()?.onPlayOver()
                }
            }
        }

    }

    fun release() {
        // stop() runs while audioService is still set, so mixing is halted. The STOP state it sets
        // is then overwritten with NONE, and cancelling scope drops any pending next-track launch.
        stop()
        audioService = null
        currentSong?.playState = BgmBean.PlayState.NONE
        playState.value = BgmBean.PlayState.NONE
        scope?.cancel()
        scope = null
        listener = null
    }

    private fun getPlayUrl(song: BgmBean?): String? {
        song?.url?.let {
            // Only source-1 URLs that are non-blank and not starting with "http" are decrypted;
            // any other URL is returned unchanged. A null song or URL yields null, which makes
            // startReal skip playback.
            if (song.source == 1 && it.isNotBlank() && !it.startsWith("http")) {
                val base64Decode =
                    CipherKeys.decrypt(song.url, CipherKeys.CodecMode.MEMBER)
                LogFacade.log("TAG", "loadDataFromServer: decryptUrl=$base64Decode")
                return base64Decode
            }

            return song.url
        }
        return null
    }

    fun stop() {
        audioService?.stopAudioMixing()
        currentSong?.playState = BgmBean.PlayState.STOP
        playState.value = BgmBean.PlayState.STOP

    }

    fun pause() {
        audioService?.pauseAudioMixing()
        currentSong?.playState = BgmBean.PlayState.PAUSE
        playState.value = BgmBean.PlayState.PAUSE
    }

    fun resume() {
        audioService?.resumeAudioMixing()
        currentSong?.playState = BgmBean.PlayState.PLAYING
        playState.value = BgmBean.PlayState.PLAYING
    }

    fun setVolume(volume: Int) {
        audioService?.adjustAudioMixingVolume(volume)
    }

    fun getVolume(): Int {
        val pvolume = audioService?.audioMixingVolume ?: 60
        // Scales the service value by 100/200. For example, 60, the fallback when no service
        // exists, gives 30.
        return (pvolume / 200f * 100).toInt()
    }

    fun getDuration(): Int {
        return audioService?.audioMixingDuration ?: 0
    }

    fun isCurrentSong(id: Int): Boolean {
        // True only when the id matches and the state is PLAYING, so a paused current song gives
        // false.
        return currentSong?.id == id && isPlaying()
    }

    fun isPlaying(): Boolean {
        return playState.value == BgmBean.PlayState.PLAYING
    }

    fun playNext() {
        playlist?.let { list ->
            val index = list.indexOfSelected(list.items)
            // playAt wraps an index past the end to 0, so the last song is followed by the first.
            playAt(index + 1)
        }
    }

    fun playAt(nextIndex: Int) {
        playlist?.let { list ->
            val songList = list.items
            // The outgoing song's "end" is reported before the empty check, so it is logged even
            // when the list is empty.
            currentSong?.let {
                val isAiSong = (it.source == 1)
                BgmReporter.reportEvent(
                    "end",
                    it.id.toString(),
                    isAiSong,
                    it.name.orEmpty()
                )
            }
            if (songList.isEmpty()) {
                return
            }
            // An index at or past size wraps to 0; for example, size 3 with nextIndex 3 plays item
            // 0.
            val index = if (nextIndex < songList.size) nextIndex else 0
            val bean = songList[index]
            play(bean)
        }
    }

    fun play(song: BgmBean?) {
        // source 为 2 的资源需要先判断是否可播放。
        val songType = song?.source
        val shouldCheckPlayable = songType == 2
        // Source-2 songs that fail isPlayable are deleted from the database. Only when a row is
        // actually removed is the song dropped from the playlist, announced and skipped past;
        // otherwise this returns without playing anything.
        if (song != null && shouldCheckPlayable && !song.isPlayable()) {
            // 删除不存在的资源
            val currentDeleteCount = BgmDbHolder.getDatabase().bgmDao().delete(song)
            if (currentDeleteCount > 0) {
                playlist?.items?.remove(song)
                deleteEvents.value = DeleteEvent.DeleteNotExistSong(song)
                playNext()
            }
            return
        }
        startReal(song)
    }

    fun startReal(song: BgmBean?) {
        // Runs on Main inside scope, so nothing happens when scope is null. The URL is resolved
        // first, and a null URL leaves the state and current song unchanged.
        scope?.launchSafe(Dispatchers.Main) {
            val url = getPlayUrl(song) ?: return@launchSafe
            // Switching to a song that is not equal to the current one emits NONE first, so
            // collectors see the change before PLAYING.
            if (currentSong != song) {
                playState.emit(BgmBean.PlayState.NONE)
                currentSong = song
            }
            audioService?.startAudioMixing(url, false, false, 1)
            currentSong?.playState = BgmBean.PlayState.PLAYING
            playState.emit(BgmBean.PlayState.PLAYING)
            if (song != null) {
                val isAiSong = song.source == 1
                BgmReporter.reportEvent(
                    "start",
                    song.id.toString(),
                    isAiSong,
                    song.name.orEmpty()
                )
            }
            FlowEventBus.tryEmit(EmptyTabEvent())
        }
    }

}
