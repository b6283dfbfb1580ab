/*
 * Event carrying nullable type and game id strings, both reassignable.
 */
package chat.event

import app.event.EventBase

class GameTypeEvent(var type: String?, var gameId: String?) : EventBase()
