/*
 * Hands the router one RouteMeta with a single fragment route, "/feedback/report_center", and the
 * injection entry for that same fragment class. No consumers are added.
 */
package com.daltavia.core.router.apt.modules

import landevo.RouteInfo
import landevo.RouteMeta
import landevo.InjectionInfo
import module.RouterModule
import route.RouteType

import androidx.annotation.Keep

import com.cydanix.feature.report.ReportCenterFragment
import com.cydanix.feature.report.ReportCenterFragmentInjection

/**
 * Registers the routes and injections of this module.
 */
@Keep
class ReportModule : RouterModule {
    override fun getMeta(): RouteMeta =
        RouteMeta().apply {
            version = -1
            routes["/feedback/report_center"] =
                RouteInfo(
                    "/feedback/report_center",
                    RouteType.FRAGMENT,
                    ReportCenterFragment::class.java
                )
            // The key is ReportCenterFragment's full name as a literal, so moving the class to
            // another package means changing this string as well.
            injections["com.cydanix.feature.report.ReportCenterFragment"] = InjectionInfo(
                ReportCenterFragment::class.java,
                ReportCenterFragmentInjection::class.java
            )
        }
}
