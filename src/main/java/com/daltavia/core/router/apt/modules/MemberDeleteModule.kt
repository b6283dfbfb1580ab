/*
 * Maps three account paths to fragment classes and registers one consumer with no injection
 * entries. getMeta returns a fresh RouteMeta holding them.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.cydanix.feature.member.avatar.upload.UploadAvatarFragment
import com.cydanix.feature.member.delete.bindphone.BindPhoneFragment
import com.cydanix.feature.member.delete.bindphone.ChangePhoneFragment
import com.daltavia.core.router.apt.consumers.AuDitStausUtilsGotoPhoneAuthenticationConsumer
import module.RouterModule
import route.RouteType
import landevo.ConsumerInfo
import landevo.RouteInfo
import landevo.RouteMeta

@Keep
class MemberDeleteModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        // These paths share the /account prefix while their classes come from two packages,
        // delete.bindphone and avatar.upload. A route's key does not depend on its class's
        // package.
        meta.routes["/account/phone/bind"] = RouteInfo("/account/phone/bind", RouteType.FRAGMENT, BindPhoneFragment::class.java)
        meta.routes["/account/phone/change"] = RouteInfo("/account/phone/change", RouteType.FRAGMENT, ChangePhoneFragment::class.java)
        meta.routes["/account/avatar/upload"] = RouteInfo("/account/avatar/upload", RouteType.FRAGMENT, UploadAvatarFragment::class.java)
        meta.consumers.add(ConsumerInfo(AuDitStausUtilsGotoPhoneAuthenticationConsumer::class.java))
        return meta
    }
}
