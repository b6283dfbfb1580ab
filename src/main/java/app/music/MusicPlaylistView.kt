/*
 * Single-method view contract for a music playlist screen.
 */
package app.music

interface MusicPlaylistView {
    /**
     * 添加所有歌曲到播放列表
     */
    fun addAllMusic()
}
