/*
 * Passes the raw JSON of each incoming websocket message to the fragment's asset change handler,
 * doing nothing while the fragment is detached or has no handler.
 */
package com.velneto.telnolio.game.fragment

import app.websocket.WssMessage
import kotlinx.coroutines.flow.FlowCollector

internal class AssetsChangedCollector(
    private val fragment: BaseGameFragment
) : FlowCollector<WssMessage> {
    override suspend fun emit(value: WssMessage) {
        onAssetsChanged(value)
    }

    private suspend fun onAssetsChanged(message: WssMessage) {
        if (!fragment.isAdded) return
        fragment.assetChangeHandler?.handleMessage(message.json)
    }
}
