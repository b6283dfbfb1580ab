package app.event6

import app.event.EventBase

/**开始捕鱼游戏广播*/
 data class EventStartFishGame(var start:Boolean):EventBase()
