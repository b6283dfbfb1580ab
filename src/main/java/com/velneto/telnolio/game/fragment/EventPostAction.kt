/*
 * Posts a new PlainEvent to FlowEventBus with tryEmit each time the object is invoked.
 */
package com.velneto.telnolio.game.fragment

import app.event.FlowEventBus
import app.event.PlainEvent

object EventPostAction : () -> Unit {
    override fun invoke() {
        val event = PlainEvent()
        FlowEventBus.tryEmit(event)
    }
}
