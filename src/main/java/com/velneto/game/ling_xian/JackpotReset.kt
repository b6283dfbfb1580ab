/*
 * Posts a new PlainEvent on FlowEventBus through tryEmit and does nothing else.
 */
package com.velneto.game.ling_xian

import app.event.FlowEventBus
import app.event.PlainEvent

internal val JackpotReset: () -> Unit = {
    FlowEventBus.tryEmit(PlainEvent())
}
