/*
 * On each SkillEvent from the event bus, sends refresh_skill to the game engine, skipping events
 * while the fragment is not added.
 */
package com.velneto.game.quiz.fra

import app.event7.SkillEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SkillRefreshSink(
    private val fragment: LorraNorFragment
) : FlowCollector<SkillEvent> {

    override suspend fun emit(value: SkillEvent) {
        if (!fragment.isAdded) return
        fragment.sendEventToGameEngine("refresh_skill")
    }
}
