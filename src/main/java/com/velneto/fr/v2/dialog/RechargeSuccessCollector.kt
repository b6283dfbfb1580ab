/*
 * Passes each message from a nullable WebSocket flow to the dialog's recharge handler, ignoring
 * the message itself.
 */
package com.velneto.fr.v2.dialog

import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

class RechargeSuccessCollector(private val dialog: TotalTopUpV2Dialog) :
    FlowCollector<WssMessage?> {
    override suspend fun emit(value: WssMessage?) {
        dialog.onRechargeSuccess()
    }
}
