/*
 * Event pairing a mutable total count with a mutable family flag.
 */
package chat.event

import app.event.EventBase

class FamilyCountEvent constructor(var totalCount: Int, var family: Boolean) : EventBase()
