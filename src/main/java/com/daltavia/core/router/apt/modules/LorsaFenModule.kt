package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.RouteMeta
import module.RouterModule

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.LorsaFenModuleLorsaFenConsumer

/**
 * Registers the consumers of this module.
 */
@Keep
class LorsaFenModule : RouterModule {
    /**
     * Only a consumer is registered, with version -1 like the other modules.
     */
    override fun getMeta(): RouteMeta =
        RouteMeta().apply {
            version = -1
            consumers.add(ConsumerInfo(LorsaFenModuleLorsaFenConsumer::class.java))
        }
}
