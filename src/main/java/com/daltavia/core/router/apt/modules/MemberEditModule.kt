/*
 * Maps two paths to an avatar edit dialog and the member edit fragment, both typed FRAGMENT, with
 * no injections or consumers. getMeta builds a new RouteMeta on each call.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.cydanix.member.edit.dialog.MineAvatarEditDialog
import com.cydanix.member.edit.fragment.MemberEditFragment
import module.RouterModule
import route.RouteType
import landevo.RouteInfo
import landevo.RouteMeta

@Keep
class MemberEditModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        meta.routes["/member/avatar/edit"] = RouteInfo("/member/avatar/edit", RouteType.FRAGMENT, MineAvatarEditDialog::class.java)
        meta.routes["/member/edit"] = RouteInfo("/member/edit", RouteType.FRAGMENT, MemberEditFragment::class.java)
        return meta
    }
}
