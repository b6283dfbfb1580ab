/*
 * Open EventBase subclass with no members of its own, so other events can extend it.
 */
package app.event2

import app.event.EventBase

open class BaseEvent : EventBase()
