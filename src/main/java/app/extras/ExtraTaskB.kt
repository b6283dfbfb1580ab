/*
 * Declares ExtraTaskB as an EventBase subtype with no members of its own.
 */
package app.extras

import app.event.EventBase

class ExtraTaskB : EventBase()
