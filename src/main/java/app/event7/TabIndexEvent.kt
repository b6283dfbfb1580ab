/*
 * Event holding a mutable tab index that must be supplied at construction.
 */
package app.event7

import app.event.EventBase

class TabIndexEvent(var index: Int) : EventBase()
