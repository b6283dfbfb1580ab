package com.cydanix

import app.event.FlowEventBus
import i18n.FlowValue

/**
 * Suspends until the subscription flow completes or the coroutine is cancelled.
 */
suspend fun initI18nListenerCoroutine() {
    // Values are only collected to keep the subscription alive
    FlowEventBus.subscribe(FlowValue::class).collect {

    }
}
