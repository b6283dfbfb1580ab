/*
 * Registers a single consumer class and no routes or injections, and getMeta returns a fresh
 * RouteMeta each time it is called.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.LorraNorModuleOpenQuizQuestionDialogConsumer
import module.RouterModule
import landevo.ConsumerInfo
import landevo.RouteMeta

@Keep
class Game_quizModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        meta.consumers.add(ConsumerInfo(LorraNorModuleOpenQuizQuestionDialogConsumer::class.java))
        return meta
    }
}
