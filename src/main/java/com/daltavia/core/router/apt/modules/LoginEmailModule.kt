/*
 * Maps two email login paths to their fragment classes and adds no injection entry or consumer for
 * either class, so getMeta returns a RouteMeta holding routes only.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.velneto.register.email.EmailAccountFragment
import com.velneto.register.email.EmailVerificationFragment
import module.RouterModule
import route.RouteType
import landevo.RouteInfo
import landevo.RouteMeta

@Keep
class LoginEmailModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        meta.routes["/login/email/account"] = RouteInfo("/login/email/account", RouteType.FRAGMENT, EmailAccountFragment::class.java)
        meta.routes["/login/email/verification"] = RouteInfo("/login/email/verification", RouteType.FRAGMENT, EmailVerificationFragment::class.java)
        return meta
    }
}
