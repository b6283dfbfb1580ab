/*
 * Banner settings: auto-play (on by default) and an optional activity tag.
 */
package room.gameentry

data class RoomActivityBannerConfig(var isAutoPlay:Boolean = true,var tag:RoomActivityType? = null)
