/*
 * Event naming a dialog type, with optional extras and show type defaulting to null.
 */
package app.event5

import app.event.EventBase

class DialogEvent(val dialogType:String, val extras:Any? = null, val showType:Int? = null):EventBase()
