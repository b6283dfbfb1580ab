/*
 * Event carrying the index of the tab that was selected.
 */
package events

import app.event.EventBase

class TabSelectEvent(var tabIndex: Int) : EventBase()
