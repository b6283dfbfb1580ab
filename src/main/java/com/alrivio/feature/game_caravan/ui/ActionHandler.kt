/*
 * Routes actions from the caravan view to the event bus: "hide" emits a CaravanTypeEvent with type
 * 2, and any other action does nothing.
 */
package com.alrivio.feature.game_caravan.ui

import app.event.FlowEventBus
import feature.caravan.CaravanTypeEvent

/**
 * As a function object, this singleton can be passed directly wherever a (String, Any?) -> Unit
 * callback is expected.
 */
object ActionHandler : (String, Any?) -> Unit {

    override fun invoke(action: String, data: Any?) {
        handleAction(action, data)
    }

    private fun handleAction(action: String, data: Any?) {
        when (action) {
            "hide" -> {
                FlowEventBus.tryEmit(
                    CaravanTypeEvent(type = 2)
                )
            }
            else -> {}
        }
    }

}
