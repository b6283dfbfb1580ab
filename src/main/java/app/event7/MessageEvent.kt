package app.event7

import app.event.EventBase

/**
 * Asks the home screen to switch to mainTab (a home tab key or index) and, inside it, to subTab.
 */
class MessageEvent(val mainTab: Int, val subTab: Int = 0) : EventBase()
