/*
 * Event carrying a room avatar URL; as a data class, equality compares the URL.
 */
package app.event5

import app.event.EventBase

data class ChangeRoomAvatarEvent(var avatarUrl: String):EventBase()
