/*
 * Event carrying an action string paired with an integer number.
 */
package app.msg.event

import app.event.EventBase

class ActionEvent(val action: String, val number: Int) : EventBase()
