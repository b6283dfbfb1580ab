/*
 * Builds router metadata with one path, /member/visitors, mapped to RecentVisitorsFragment. It
 * also adds an injection entry for that class, keyed by its fully qualified name. No consumers are
 * added.
 */
package com.daltavia.core.router.apt.modules

import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

import module.RouterModule

import androidx.annotation.Keep

import com.cydanix.member.visitors.fragment.RecentVisitorsFragment
import com.cydanix.member.visitors.fragment.RecentVisitorsFragmentInjection

import route.RouteType

@Keep
class MemberVisitorsModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()

        meta.version = -1

        meta.routes.put("/member/visitors", RouteInfo("/member/visitors", RouteType.FRAGMENT, RecentVisitorsFragment::class.java))
        // If RecentVisitorsFragment moves or is renamed, this key string must be updated to its
        // new qualified name.
        meta.injections.put("com.cydanix.member.visitors.fragment.RecentVisitorsFragment", InjectionInfo(RecentVisitorsFragment::class.java, RecentVisitorsFragmentInjection::class.java))

        return meta
    }

}
