/*
 * Click handler that emits MonopolyEvent code 9 on the shared event bus.
 */
package com.velneto.monopoly.view

import android.view.View
import app.event.FlowEventBus
import events.MonopolyEvent

internal object TipClickHandler : (View) -> Unit {
    override fun invoke(it: View) {
        FlowEventBus.tryEmit(MonopolyEvent(9))
    }
}
