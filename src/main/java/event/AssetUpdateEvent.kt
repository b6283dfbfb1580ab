package event

import app.event.EventBase

/**
 * Posted when the user's assets changed elsewhere, so an open game reloads its coin balance.
 */
class AssetUpdateEvent : EventBase()
