/*
 * Event carrying a single integer type value.
 */
package app.event5

import app.event.EventBase

class TypeEvent(val type:Int):EventBase()
