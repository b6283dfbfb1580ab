/*
 * One banner entry: its activity type, visibility, sort key and view payload.
 */
package room.gameentry

data class RoomActivityInfo(val type:RoomActivityType,var isShow:Boolean,var sort:Int,var businessData:Any?)
