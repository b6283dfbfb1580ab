/*
 * Registers one consumer and no routes or injections. The consumer's class name starts with
 * FamilyRedPacketModule, not with this module's own name.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.RouteMeta
import module.RouterModule

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.FamilyRedPacketModuleGetFrpUnSendCountConsumer

/**
 * Registers the consumers of this module.
 */
@Keep
class SendRedpacketModule : RouterModule {
    override fun getMeta(): RouteMeta =
        RouteMeta().apply {
            version = -1
            consumers.add(
                ConsumerInfo(FamilyRedPacketModuleGetFrpUnSendCountConsumer::class.java)
            )
        }
}
