/*
 * Forwards every payment-success event from a flow to the live fragment's coins refresh; the
 * event's contents are ignored.
 */
package com.cydanix.dranolor.dranolor_api

import app.event7.PaySuccessEvent
import kotlinx.coroutines.flow.FlowCollector

class CoinsUpdateCollector(private val fragment: PublicLiveFragment) : FlowCollector<PaySuccessEvent> {
    override suspend fun emit(value: PaySuccessEvent) {
        fragment.onCoinsUpdate()
    }
}
