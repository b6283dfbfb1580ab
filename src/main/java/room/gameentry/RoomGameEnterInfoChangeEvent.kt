/*
 * Bus event that carries an activity entry's visibility, payload and banner configuration.
 */
package room.gameentry

import app.event.EventBase

data class RoomGameEnterInfoChangeEvent(val type:RoomActivityType,var isShow:Boolean,var any:Any?,var config: RoomActivityBannerConfig?):EventBase()
