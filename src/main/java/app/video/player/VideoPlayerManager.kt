package app.video.player

import android.content.Context
import com.daltavia.sdk.videoplayer.VideoPlayer
import com.daltavia.sdk.videoplayer.controller.BaseVideoController
import logging.Logger

/**
 * 视频播放器管理器 — 单例，按 `videoPlayerKey` 缓存 [VideoPlayer] 实例，
 * 并记录每个播放器的播放位置。
 *
 * 持有的资源（生命周期绑定到应用进程）：
 * - [players] — `<key, PlayerEntry>` 映射；条目创建后不会被移除
 */
object VideoPlayerManager {

    private val tag = VideoPlayerManager::class.java.simpleName

    /** key → 播放器条目 */
    private val players: MutableMap<String, PlayerEntry> = LinkedHashMap()

    /**
     * 按 key 取/建 [VideoPlayer]；首次建时使用 [context] 的 application context。
     *
     * @param context 建新 [VideoPlayer] 时用；多次调用同 key 复用，传什么不影响
     * @param videoPlayerKey 唯一 key；空白时回落到 "MiVideoPlayer"
     */
    fun getPlayer(context: Context, videoPlayerKey: String): PlayerEntry {
        // Every blank key maps to this one name, so such callers share a single player.
        val key = if (videoPlayerKey.isBlank()) "MiVideoPlayer" else videoPlayerKey

        // Entries are created once per key and never removed. After release(), the same entry
        // comes back with the released player.
        val playerEntry = players.getOrPut(key) {
            PlayerEntry(
                videoPlayer = VideoPlayer(context.applicationContext),
                videoPlayerKey = videoPlayerKey,
                playPosition = -1
            )
        }

        Logger.log(tag, "getPlayer() videoPlayerKey=$videoPlayerKey mVideoPlayer=${playerEntry.player} playPosition=${playerEntry.playPosition} ")
        return playerEntry
    }

    /**
     * 一个 key 对应的封装：播放器 + 记录的播放位置。
     *
     * @param videoPlayer 播放器实例
     * @param videoPlayerKey 唯一标识
     * @param playPosition 播放位置；-1 表示未设置
     */
    class PlayerEntry(videoPlayer: VideoPlayer, videoPlayerKey: String, playPosition: Int) {

        /**
         * Nullable, and every call goes through ?., so setting it to null turns them into no-ops.
         */
        var player: VideoPlayer? = videoPlayer

        var key: String = videoPlayerKey

        /**
         * Changed only by setPlayPosition and release.
         */
        var playPosition: Int = playPosition
            private set

        /** 启动播放器 */
        fun start() {
            player?.start()
        }

        /** 设定 URL / header；调用方一般在 [start] 前设置 */
        fun setUrl(url: String, headers: Map<String, String>?): PlayerEntry {
            // Returns this so calls can be chained before start().
            player?.setUrl(url, headers)
            return this
        }

        /**
         * 记录播放位置。
         *
         * @param playPosition 要记录的播放位置
         */
        fun setPlayPosition(playPosition: Int): PlayerEntry {
            this.playPosition = playPosition
            Logger.log(tag, "setPlayPosition() :: videoPlayer=$player, playPosition=$playPosition")
            return this
        }

        /** 设置视频控制器 */
        fun setVideoController(videoController: BaseVideoController?): PlayerEntry {
            player?.setVideoController(videoController)
            return this
        }

        /** 释放播放器并把播放位置重置为 -1 */
        fun release() {
            // Reset before releasePlay, so the log below always shows -1.
            playPosition = -1
            player?.releasePlay()
            Logger.log(tag, "releasePlay() :: videoPlayer=$player, playPosition=$playPosition")
        }
    }
}
