/*
 * Wraps an upstream websocket message flow as a flow of jackpot win beans; each collection
 * collects the upstream anew through a fresh decoding collector.
 */
package com.velneto.telnolio.game.fragment

import app.websocket.WssMessage
import com.velneto.ui.res.jackpot.JackpotWinBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

internal class JackpotWinFlow(
    private val flow: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : Flow<JackpotWinBean?> {
    override suspend fun collect(collector: FlowCollector<JackpotWinBean?>) {
        flow.collect(JackpotWinCollector(collector, type, msgType, lock))
    }
}
