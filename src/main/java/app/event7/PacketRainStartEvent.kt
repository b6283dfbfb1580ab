package app.event7

import app.event.EventBase

/**
 * Posted by the mic areas when the room's packet rain starts falling (rain status 2).
 */
class PacketRainStartEvent : EventBase()
