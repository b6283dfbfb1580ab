/*
 * Builds a RouteMeta with version -1, one consumer class and no routes or injections. A new object
 * is created on each getMeta call.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.RouteMeta
import module.RouterModule
import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.HuaWeiPayModuleGetHuaweiPayAbilityConsumer

/**
 * Provides the consumers registered by this module.
 */
@Keep
public class PayHuaweiModule : RouterModule {
  override fun getMeta(): RouteMeta {
    val meta: RouteMeta = RouteMeta()
    meta.version = -1
    meta.consumers.add(ConsumerInfo(HuaWeiPayModuleGetHuaweiPayAbilityConsumer::class.java))
    return meta
  }
}
