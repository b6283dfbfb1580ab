/*
 * Routes one path to a single fragment class with no injection entry or consumer, and getMeta
 * returns a newly built RouteMeta each time.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.velneto.register.guide.RegisterChatGuideFragment
import module.RouterModule
import route.RouteType
import landevo.RouteInfo
import landevo.RouteMeta

@Keep
class LoginRegisterModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        meta.routes["/login/register/chat_guide"] = RouteInfo("/login/register/chat_guide", RouteType.FRAGMENT, RegisterChatGuideFragment::class.java)
        return meta
    }
}
