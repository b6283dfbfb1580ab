/*
 * Registers two consumer classes and no routes or injections. getMeta builds a new RouteMeta on
 * each call and returns it holding just these two consumers.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.LoginHuaweiModuleOpenHuaweiLoginDialogConsumer
import com.daltavia.core.router.apt.consumers.LoginHuaweiModuleSilentLoginConsumer
import module.RouterModule
import landevo.ConsumerInfo
import landevo.RouteMeta

@Keep
class LoginHuaweiModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        meta.consumers.add(ConsumerInfo(LoginHuaweiModuleOpenHuaweiLoginDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(LoginHuaweiModuleSilentLoginConsumer::class.java))
        return meta
    }
}
