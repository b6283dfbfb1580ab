package app.event5

import app.event.EventBase

/**
 * 状态切换
 */
class StateEvent ( val state: Int ):EventBase()
