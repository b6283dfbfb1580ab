package app.model2

import app.event.EventBase

/**
 * 哨兵类
 */
class Sentinel : EventBase()
