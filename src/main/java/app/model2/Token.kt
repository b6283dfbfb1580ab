package app.model2

import app.event.EventBase

/**
 * 令牌类
 */
class Token : EventBase()
