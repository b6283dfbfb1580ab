/*
 * Marker event type for an error state; it carries no data.
 */
package app.state

import app.event.EventBase

class ErrorState : EventBase()
