/*
 * Data-class event with a start flag and optional H5 game info.
 */
package app.event5

import app.event.EventBase
import com.alrivio.core.common.data.game.GameInfoBean

data class StartH5GameEvent(var start:Boolean, var gameInfo:GameInfoBean?):EventBase()
