package events

import app.event.EventBase

/**
 * Posted when an H5 game (LingXian) asks to be closed, or cannot start.
 */
class CloseGameEvent : EventBase()
