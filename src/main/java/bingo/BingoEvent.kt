/*
 * Event that carries a mutable integer type and is built on the app's EventBase.
 */
package bingo

import app.event.EventBase

data class BingoEvent(var type: Int) : EventBase() {
    companion object
}
