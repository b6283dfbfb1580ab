/*
 * Builds router metadata that maps four paths to setting, greeting, share and browser screens.
 * There are no injection entries and no consumers, so only the routes collection of the returned
 * RouteMeta is filled.
 */
package com.daltavia.core.router.apt.modules

import landevo.RouteInfo
import landevo.RouteMeta

import module.RouterModule

import androidx.annotation.Keep

import com.cydanix.member.setting.dialog.MemberShareDialog
import com.cydanix.member.setting.fragment.DevBrowserFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.cydanix.member.setting.fragment.greet.GreetSettingFragment

import route.RouteType

@Keep
class MemberSettingModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()

        meta.version = -1

        meta.routes.put("/dev/browser", RouteInfo("/dev/browser", RouteType.FRAGMENT, DevBrowserFragment::class.java))
        meta.routes.put("/member/greet_setting", RouteInfo("/member/greet_setting", RouteType.FRAGMENT, GreetSettingFragment::class.java))
        meta.routes.put("/member/setting", RouteInfo("/member/setting", RouteType.FRAGMENT, MemberSettingFragment::class.java))
        // The key begins with /members, plural, unlike the /member paths above, and callers must
        // match it exactly. It routes a dialog class under RouteType.FRAGMENT.
        meta.routes.put("/members/invite/share", RouteInfo("/members/invite/share", RouteType.FRAGMENT, MemberShareDialog::class.java))

        return meta
    }

}
