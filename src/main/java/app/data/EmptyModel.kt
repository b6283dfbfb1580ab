/*
 * Declares an event type that carries no data, a bare EventBase subclass.
 */
package app.data

import app.event.EventBase

class EmptyModel : EventBase()
