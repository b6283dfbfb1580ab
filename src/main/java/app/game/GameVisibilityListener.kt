/*
 * Callback receiving a game type and an integer visibility value when visibility changes.
 */
package app.game

import room.gameentry.RoomGameType

interface GameVisibilityListener {
    fun onVisibilityChanged(gameType: RoomGameType, visibility: Int)
}
