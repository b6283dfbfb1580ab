/*
 * Event type for a state update that carries one integer status.
 */
package app.state

import app.event.EventBase

class StatusState(val status: Int) : EventBase(){
}
