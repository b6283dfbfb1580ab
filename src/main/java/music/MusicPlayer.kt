/*
 * Drives room music through the RTC service's audio mixing while keeping a local playlist and
 * current song. Playback starts with play, which asks the server to start the song; only on
 * success does playSong start mixing, store the song in DranoLorState.currentRoom and post update
 * and progress events. Pause, resume and stop report their change to the server using the roomId
 * field. fetchPlaylist loads the room's songs into refreshPlaylist, which replaces the playlist
 * and decides whether to advance, refresh listeners or stop.
 */
package music

import app.dranolor.api.DranoLorApi
import app.dranolor.api.MusicApi
import app.auth5.AuthManager
import app.client.NetworkManager
import app.util5.CipherKeys
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.rtc.service.IRtcService
import app.event.EventBusHelper
import app.dranolor.mic.MicPermission
import app.song.event.ProgressEvent
import app.song.event.SongUpdateEvent
import app.dranolor.state.DranoLorState
import app.text.isNullish

/**
 * 房间内的音乐播放控制器。
 */
class MusicPlayer(var mRtcManager: IRtcService?) {

    enum class PlayState {
        PLAYING, STOP, PAUSE, NONE
    }

    /**
     * Kept in server order; song_id is the key used to locate songs in it.
     */
    val playlist = mutableListOf<SongInfo>()

    var state = PlayState.NONE
    var currentSong: SongInfo? = null
    var roomId: Int? = null

    /**
     * Returns 0 when no RTC service is attached.
     */
    fun getMixingDuration(): Int {
        return mRtcManager?.audioMixingDuration ?: 0
    }

    /**
     * Only URLs carrying the marker suffix are decoded, with the suffix removed first; any other
     * URL, including null, passes through unchanged.
     */
    private fun normalizeUrl(url: String?): String? {
        return if (url?.endsWith("_agju") == true) {
            CipherKeys.decode(url.removeSuffix("_agju"), CipherKeys.CodecMode.MEMBER)
        } else {
            url
        }
    }

    /**
     * Wraps to the start after the last song. An empty playlist yields no song and stops playback.
     */
    fun playNext() {
        // 1. 查找当前歌曲在原始列表的索引（找不到时为 -1，下一首即第一首）
        val currentIndex = playlist.indexOfFirst { s -> currentSong?.song_id == s.song_id }

        // 2. 计算下一首歌曲的索引
        val size = playlist.size.takeIf { it > 0 } ?: 1
        // With 3 songs and the current one at index 2, (2 + 1) % 3 = 0 picks the first; a current
        // song that isn't found gives -1, so (-1 + 1) % 3 = 0 also picks the first.
        val nextNextIndex = (currentIndex + 1) % size

        // 3. 获取下首歌曲
        val nextSong = playlist.getOrNull(nextNextIndex)

        if (nextSong != null) {
            play(nextSong)
        } else {
            stop()
        }
    }

    fun stopMixing() {
        mRtcManager?.stopAudioMixing()
    }

    fun pauseMixing() {
        mRtcManager?.pauseAudioMixing()
        state = PlayState.PAUSE
        currentSong?.isPlaying = true
        syncOperation(2)
    }

    /**
     * On an empty playlist this passes null, which only sets the state to NONE.
     */
    fun playFirst() {
        play(playlist.firstOrNull())
    }

    /**
     * 播放指定歌曲
     */
    fun play(song: SongInfo?) {
        if (song == null) {
            state = PlayState.NONE
            return
        }
        // The server must accept the start first; on error or failure nothing local changes and
        // the previous song and state stay as they were.
        requestSong(song) { isSuccess ->
            if (isSuccess) {
                playSong(song)
            }
        }
    }

    private fun playSong(playSong: SongInfo?) {
        // Marks the current member as the song's player, which refreshPlaylist later compares
        // against the user id.
        playSong?.let { it.player = AuthManager.getMemberManager().getCurrentMember() }
        playSong?.isPlaying = true
        currentSong = playSong
        DranoLorState.currentRoom?.songInfo = playSong
        mRtcManager?.startAudioMixing(normalizeUrl(playSong?.url), false, false, 1)
        state = PlayState.PLAYING
        EventBusHelper.post2(SongUpdateEvent(playSong))
        EventBusHelper.post2(ProgressEvent(0))
    }

    fun syncStop() {
        NetworkManager
            .createService(MusicApi::class.java)
            .roomEnd(roomId)
            .enqueueApi {
            }
    }

    /**
     * The operation code is sent as-is; resume sends 1 and pause sends 2.
     */
    fun syncOperation(ope: Int) {
        NetworkManager
            .createService(MusicApi::class.java)
            .musicState(roomId, ope)
            .enqueueApi {
            }
    }

    /**
     * The callback gets true only from onSuccess; server errors and transport failures both give
     * false.
     */
    private fun requestSong(song: SongInfo?, callback: ((Boolean) -> Unit)) {
        song ?: return
        NetworkManager
            .createService(MusicApi::class.java)
            .roomStart(roomId, song.song_id)
            .enqueueApi {
                onSuccess { _, _ ->
                    callback.invoke(true)
                }
                onError { _, _ ->
                    callback.invoke(false)
                }
                onFailure { _, _ ->
                    callback.invoke(false)
                }
            }
    }

    fun resumeMixing() {
        mRtcManager?.resumeAudioMixing()
        state = PlayState.PLAYING
        currentSong?.isPlaying = true
        DranoLorState.currentRoom?.songInfo?.isPlaying = true
        syncOperation(1)
    }

    fun setVolume(percent: Int) {
        mRtcManager?.adjustAudioMixingVolume(percent)
    }

    /**
     * Clears the shared room song before posting the null update, so listeners see no song.
     */
    fun stop() {
        currentSong = null
        DranoLorState.currentRoom?.songInfo = null
        EventBusHelper.post2(SongUpdateEvent(null))
        mRtcManager?.stopAudioMixing()
        state = PlayState.STOP
        syncStop()
    }

    /**
     * A null or empty list clears the playlist and stops. Otherwise the next song is worked out
     * from the old playlist before it is replaced.
     */
    fun refreshPlaylist(songs: List<SongInfo>?) {
        songs?.takeIf { it.isNotEmpty() }?.let {
            val curRoomStatePlayingSongInfo = DranoLorState.currentRoom?.songInfo
            //1.查找当前歌曲在原始列表的索引（找不到时为 -1）
            val currentIndex = playlist.indexOfFirst { s -> curRoomStatePlayingSongInfo?.song_id == s.song_id }

            // 2. 计算下一首歌曲的索引
            val size = playlist.size.takeIf { it > 0 } ?: 1
            val nextNextIndex = (currentIndex + 1) % size

            // 3. 获取下首歌曲
            val nextSong = playlist.getOrNull(nextNextIndex)

            // 提前结束的分支同样会继续替换歌单
            run {
                // 播放中，已删除的情况,下一首存在，播放下一首。不存在，不作处理
                // 播放中，未删除，下一首过滤被删除的
                if (curRoomStatePlayingSongInfo?.isPlaying == true) {
                    // The playing song has been removed from the new list. If the old next song is
                    // still present, playback advances to it, still using the old playlist.
                    val findOne = it.firstOrNull { item -> curRoomStatePlayingSongInfo.song_id == item.song_id }
                    if (null == findOne) {
                        //歌单中找不到被删除的正在播放的歌曲
                        if (it.firstOrNull { item -> nextSong?.song_id == item.song_id } != null) {
                            //找得到，下一首，播放下一首
                            playNext();
                            return@run
                        }
                    }
                }

                if (curRoomStatePlayingSongInfo?.isPlaying == true) {
                    //正在播放的歌曲仍在新歌单中，通知刷新
                    if (it.firstOrNull { item -> curRoomStatePlayingSongInfo.song_id == item.song_id } != null) {
                        EventBusHelper.post2(SongUpdateEvent(curRoomStatePlayingSongInfo))
                        return@run
                    }
                }
                // Runs only when the playing song was not kept. A privileged member stops playback
                // when the song has no player or the player is themselves.
                if (MicPermission.isPrivilegedMember(AuthManager.getUserId())) {
                    val curRoomStatePlayingSongInfoUserId = curRoomStatePlayingSongInfo?.player?.id
                    if (isNullish(curRoomStatePlayingSongInfoUserId)) {
                        stop();
                    }
                    if (!isNullish(curRoomStatePlayingSongInfo?.player?.id) && curRoomStatePlayingSongInfo?.player?.id == AuthManager.getUserId()) {
                        stop();
                    }
                }
            }
            // Every branch above leaves run with return@run, so the new list always replaces the
            // old one.
            playlist.clear()
            playlist.addAll(it)
            return
        }
        playlist.clear()
        stop()
    }

    fun fetchPlaylist() {
        val api = NetworkManager.createService(DranoLorApi::class.java)
        api.getRoomSongList(DranoLorState.currentRoom?.id?.toInt())
            .enqueueApi {
                onSuccess { _, wrapper ->
                    wrapper?.list?.let {
                        // If the list can't be cast to MutableList it becomes null, and
                        // refreshPlaylist then clears and stops as for an empty list.
                        refreshPlaylist(wrapper?.list as? MutableList<SongInfo>)
                    }
                }
                onError { _, _ -> }
                onFailure { _, _ -> }
            }
    }
}
