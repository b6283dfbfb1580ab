/*
 * Event carrying one nullable id string that may be reassigned later.
 */
package chat.event

import app.event.EventBase

class EntityIdEvent(
  var id: String?
) : EventBase()
