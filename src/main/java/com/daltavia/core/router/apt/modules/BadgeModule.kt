/*
 * Registers the badge screens with the router. getMeta fills a new RouteMeta with two
 * path-to-class routes, both typed as RouteType.FRAGMENT even for the dialog, and pairs the same
 * two classes with their Injection classes.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.velneto.badge.dialog.BadgeDetailDialog
import com.velneto.badge.dialog.BadgeDetailDialogInjection
import com.velneto.badge.fragment.BadgeMainFragment
import com.velneto.badge.fragment.BadgeMainFragmentInjection
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta
import module.RouterModule
import route.RouteType

@Keep
class BadgeModule : RouterModule {
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        version = -1

        // include all routes of this module
        routes["/badge/detail"] = RouteInfo("/badge/detail", RouteType.FRAGMENT, BadgeDetailDialog::class.java)
        // Each route key repeats the path given as RouteInfo's first argument; both are literals,
        // so edit them together.
        routes["/badge/main"] = RouteInfo("/badge/main", RouteType.FRAGMENT, BadgeMainFragment::class.java)

        // include all services and fields injections of this module

        injections["com.velneto.badge.dialog.BadgeDetailDialog"] = InjectionInfo(BadgeDetailDialog::class.java, BadgeDetailDialogInjection::class.java)
        // Injection keys are literal qualified class names, so moving or renaming the class leaves
        // the string unchanged.
        injections["com.velneto.badge.fragment.BadgeMainFragment"] = InjectionInfo(BadgeMainFragment::class.java, BadgeMainFragmentInjection::class.java)
    }

}
