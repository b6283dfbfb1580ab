package app.event5

import app.event.EventBase

/**
 * 爆菊状态
 */
class BaojunStateEvent(var needShow:Boolean, var isBaojunDefeated:Boolean):EventBase()
