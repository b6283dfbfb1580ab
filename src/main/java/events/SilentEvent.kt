/*
 * Field-less event; receivers act on its type alone.
 */
package events

import app.event.EventBase

class SilentEvent : EventBase()
