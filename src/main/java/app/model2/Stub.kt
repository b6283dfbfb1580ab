package app.model2

import app.event.EventBase

/**
 * 占位类
 */
class Stub : EventBase()
