/*
 * Registers one consumer class and nothing else, and each getMeta call builds and returns its own
 * RouteMeta.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.LoginModuleOpenBindDialogConsumer
import module.RouterModule
import landevo.ConsumerInfo
import landevo.RouteMeta

@Keep
class LoginApiModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        meta.consumers.add(ConsumerInfo(LoginModuleOpenBindDialogConsumer::class.java))
        return meta
    }
}
