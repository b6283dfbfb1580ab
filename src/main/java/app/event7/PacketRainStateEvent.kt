package app.event7

import app.event.EventBase

/**
 * Posted by the mic areas after a packet rain status change: whether the rain countdown shows, and
 * whether the rain is under way (the areas then hold their other effects back).
 */
class PacketRainStateEvent(val showCountDown: Boolean, val running: Boolean) : EventBase()
