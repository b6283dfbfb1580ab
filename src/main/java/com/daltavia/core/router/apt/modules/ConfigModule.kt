/*
 * Registers five configuration consumer classes with the router and no routes or injections.
 * getMeta creates a new RouteMeta, sets its version and appends the consumers in sorted name
 * order.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.ConfigModuleGetI18nXlogSwitchConsumer
import com.daltavia.core.router.apt.consumers.ConfigModuleIsOpenSVGASameCompareConsumer
import com.daltavia.core.router.apt.consumers.ConfigModuleIsOpenWebViewDestroyForLanguageChangeAsyncConsumer
import com.daltavia.core.router.apt.consumers.ConfigModuleIsOpenWebViewDestroyForLanguageChangeConsumer
import com.daltavia.core.router.apt.consumers.ConfigModuleRouteGetSupportLanguageCodeConsumer
import landevo.ConsumerInfo
import landevo.RouteMeta
import module.RouterModule

@Keep
class ConfigModule : RouterModule {
    /**
     * apply runs the block with the new RouteMeta as receiver, so version and consumers refer to
     * its members, and returns that same object.
     */
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        version = -1

        // include all dataConsumers meta of this module
        consumers += ConsumerInfo(ConfigModuleGetI18nXlogSwitchConsumer::class.java)
        consumers += ConsumerInfo(ConfigModuleIsOpenSVGASameCompareConsumer::class.java)
        // This Async consumer and the non-Async one on the next line are distinct classes, and
        // both are registered.
        consumers += ConsumerInfo(ConfigModuleIsOpenWebViewDestroyForLanguageChangeAsyncConsumer::class.java)
        consumers += ConsumerInfo(ConfigModuleIsOpenWebViewDestroyForLanguageChangeConsumer::class.java)
        consumers += ConsumerInfo(ConfigModuleRouteGetSupportLanguageCodeConsumer::class.java)

    }

}
