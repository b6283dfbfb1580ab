/*
 * Event carrying a user uid, which may be null.
 */
package events

import app.event.EventBase

class UserUidEvent (
    var uid: String?): EventBase()
