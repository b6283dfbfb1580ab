/*
 * Field-less refresh signal; receivers react to its type alone.
 */
package events

import app.event.EventBase

class RefreshEvent: EventBase()
