/*
 * Game type and id, where -1 and null mean the game is unset.
 */
package room.gameentry

data class GameDetail(
    val gameType:Int = -1,
    val gameId:Long? =null
    )
