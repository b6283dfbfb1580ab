/*
 * Event pairing a handle string with optional untyped extras, default null.
 */
package app.event5

import app.event.EventBase

class HandleExtrasEvent(val handle:String, val extras:Any? = null):EventBase() {

    companion object
}
