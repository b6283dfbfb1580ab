/*
 * Registers a single consumer class with the router and no routes or injections; its MentorModule
 * prefix differs from this class's name.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.MentorModuleShowRankListConsumer
import landevo.ConsumerInfo
import landevo.RouteMeta
import module.RouterModule

@Keep
class ExpertModule : RouterModule {
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        version = -1

        // include all dataConsumers meta of this module
        consumers += ConsumerInfo(MentorModuleShowRankListConsumer::class.java)

    }

}
