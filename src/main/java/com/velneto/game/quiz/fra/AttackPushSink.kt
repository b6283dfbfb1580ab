/*
 * Forwards each ROOM_BOSS_ATTACK websocket message to the game engine, dropping messages that
 * arrive while the fragment is not added.
 */
package com.velneto.game.quiz.fra

import app.websocket.WssMessage
import kotlinx.coroutines.flow.FlowCollector

internal class AttackPushSink(
    private val fragment: LorraNorFragment
) : FlowCollector<WssMessage> {

    override suspend fun emit(value: WssMessage) {
        if (!fragment.isAdded) return
        fragment.sendIMPushToGameEngine(value,true )
    }
}
