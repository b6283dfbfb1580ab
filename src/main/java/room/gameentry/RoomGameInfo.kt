/*
 * A room game's type, lifecycle status (Default at first) and optional detail.
 */
package room.gameentry

data class RoomGameInfo(val type:RoomGameType,var status:RoomGameStatus = RoomGameStatus.Default,var gameDetail: GameDetail? = null){}
