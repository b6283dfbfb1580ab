/*
 * Data-class event with a start flag and optional game and room IDs.
 */
package app.event5

import app.event.EventBase

data class StartTTWebGameEvent(var start:Boolean, var gameId:String?, var gameRoomId:String?):EventBase()
