/*
 * Event pairing a reaction type with its count for receivers.
 */
package events

import app.event.EventBase

class MomentTypeCountEvent(var type: ReactionType, var count: Int) : EventBase()
