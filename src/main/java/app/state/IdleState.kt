/*
 * Marker event type for an idle state; it carries no data.
 */
package app.state

import app.event.EventBase

class IdleState : EventBase()
