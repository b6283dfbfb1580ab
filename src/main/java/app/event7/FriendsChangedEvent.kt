package app.event7

import app.event.EventBase

/**
 * Posted when the signed-in user's close-friend list has been loaded and is not empty, for the
 * pages that show it to reload.
 */
class FriendsChangedEvent : EventBase()
