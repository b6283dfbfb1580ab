/*
 * Click handler that emits MonopolyEvent code 4 on the shared event bus.
 */
package com.velneto.monopoly.view

import android.view.View
import app.event.FlowEventBus
import events.MonopolyEvent

internal object RootClickHandler : (View) -> Unit {
    override fun invoke(it: View) {
        FlowEventBus.tryEmit(MonopolyEvent(4))
    }
}
