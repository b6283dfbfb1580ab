/*
 * Event with two mutable click flags, chat and ignore, both false by default.
 */
package app.event7

import app.event.EventBase

class FriendClickEvent(
    var clickChat: Boolean = false,
    var clickIgnore: Boolean = false
) : EventBase()
