/*
 * Marker event type for a loading state; it carries no data.
 */
package app.state

import app.event.EventBase

class LoadingState : EventBase()
