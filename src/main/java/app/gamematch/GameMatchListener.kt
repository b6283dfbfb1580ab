/*
 * Callbacks for a game matching flow: seat updates, entering a room with match and room data, and
 * stopping with an optional error message.
 */
package app.gamematch

import com.alrivio.core.common.data.game_match.GmGameRoomBean
import com.alrivio.core.common.data.game_match.GmMatchingBean

interface GameMatchListener {
    /** 匹配点扩散 */
    fun onMatchingSeatsChanged(bean: GmMatchingBean)

    /** 匹配结束消息返回 */
    fun onEnterGameRoom(matchBean: GmMatchingBean, bean: GmGameRoomBean)

    /** 停止 */
    fun onGameMatchingStop(errMsg: String?)

    fun onGameViewAdded()
    fun onGameStartPlaying()
}
