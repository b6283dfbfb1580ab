/*
 * Registers the daily check-in reward dialog under one path, pairs that dialog with its Injection
 * class, and lists two consumer classes. getMeta builds a fresh RouteMeta on every call and fills
 * it inside apply. The dialog is routed as RouteType.FRAGMENT like the fragments in the other
 * modules.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.velneto.check_in.dialog.DailyCheckInGetRewardDialog
import com.velneto.check_in.dialog.DailyCheckInGetRewardDialogInjection
import com.daltavia.core.router.apt.consumers.DiscoverModuleCheckCanDaySignInConsumer
import com.daltavia.core.router.apt.consumers.DiscoverModuleShowNewUserRedPackageDialogConsumer
import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta
import module.RouterModule
import route.RouteType

@Keep
class CheckInModule : RouterModule {
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        version = -1

        // include all routes of this module
        routes["/dialog/daily/check_in/get/reward"] = RouteInfo("/dialog/daily/check_in/get/reward", RouteType.FRAGMENT, DailyCheckInGetRewardDialog::class.java)

        // include all services and fields injections of this module

        injections["com.velneto.check_in.dialog.DailyCheckInGetRewardDialog"] = InjectionInfo(DailyCheckInGetRewardDialog::class.java, DailyCheckInGetRewardDialogInjection::class.java)

        // include all dataConsumers meta of this module
        consumers += ConsumerInfo(DiscoverModuleCheckCanDaySignInConsumer::class.java)
        // Both consumers here carry the DiscoverModule prefix rather than CheckInModule, so look
        // them up by that prefix.
        consumers += ConsumerInfo(DiscoverModuleShowNewUserRedPackageDialogConsumer::class.java)

    }

}
