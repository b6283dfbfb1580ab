/*
 * Event type that carries a single mutable show/hide boolean.
 */
package app.model2

import app.event.EventBase

class ShowFlag(var show: Boolean) : EventBase()
