/*
 * Contributes only consumers. getMeta returns a new RouteMeta with three consumer classes added
 * and no routes or injections, since this module routes no screens of its own.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.LanguageModuleGetAppLanguageCodeConsumer
import com.daltavia.core.router.apt.consumers.LanguageModuleGetLanguageStrConsumer
import com.daltavia.core.router.apt.consumers.LanguageModuleGetSystemLocaleConsumer
import module.RouterModule
import landevo.ConsumerInfo
import landevo.RouteMeta

@Keep
class LanguageApiModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        meta.consumers.add(ConsumerInfo(LanguageModuleGetAppLanguageCodeConsumer::class.java))
        meta.consumers.add(ConsumerInfo(LanguageModuleGetLanguageStrConsumer::class.java))
        meta.consumers.add(ConsumerInfo(LanguageModuleGetSystemLocaleConsumer::class.java))
        return meta
    }
}
