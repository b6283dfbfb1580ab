/*
 * Builds router metadata that holds no routes or injections, only one consumer class, with the
 * version set to -1.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.RouteMeta

import module.RouterModule

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.AlteNiaModuleCreateAlteNiaConsumer

@Keep
class MemberAlteNiaModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()

        meta.version = -1


        meta.consumers.add(ConsumerInfo(AlteNiaModuleCreateAlteNiaConsumer::class.java))

        return meta
    }

}
