/*
 * Builds the gift module's table: three fragment routes, an injection binding for each of the
 * three routed classes, and two consumer classes. All of them go into a new RouteMeta that getMeta
 * returns.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.alrivio.business.gift.api.giftwall.GiftWallFragment
import com.alrivio.business.gift.api.giftwall.GiftWallFragmentInjection
import com.alrivio.business.gift.exclude.dialog.ExtCpTaskSendGiftDialog
import com.alrivio.business.gift.exclude.dialog.ExtCpTaskSendGiftDialogInjection
import com.alrivio.business.gift.guard.GuardWallFragment
import com.alrivio.business.gift.guard.GuardWallFragmentInjection
import com.daltavia.core.router.apt.consumers.MountUtilsGetMountFullEffectPathRouteConsumer
import com.daltavia.core.router.apt.consumers.MountUtilsGetMountSmallEffectPathRouteConsumer
import module.RouterModule
import route.RouteType
import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

@Keep
class GiftApiModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        // The route key must equal the path passed to RouteInfo. Both copies are literal strings,
        // so a path change has to touch both of them.
        meta.routes["/ext/gift/send/cp_task"] = RouteInfo("/ext/gift/send/cp_task", RouteType.FRAGMENT, ExtCpTaskSendGiftDialog::class.java)
        meta.routes["/gift/wall"] = RouteInfo("/gift/wall", RouteType.FRAGMENT, GiftWallFragment::class.java)
        meta.routes["/guard/rank/list"] = RouteInfo("/guard/rank/list", RouteType.FRAGMENT, GuardWallFragment::class.java)
        // Injection entries are keyed by the qualified class name written out as text, which does
        // not follow the class if it moves to another package.
        meta.injections["com.alrivio.business.gift.api.giftwall.GiftWallFragment"] = InjectionInfo(GiftWallFragment::class.java, GiftWallFragmentInjection::class.java)
        meta.injections["com.alrivio.business.gift.exclude.dialog.ExtCpTaskSendGiftDialog"] = InjectionInfo(ExtCpTaskSendGiftDialog::class.java, ExtCpTaskSendGiftDialogInjection::class.java)
        meta.injections["com.alrivio.business.gift.guard.GuardWallFragment"] = InjectionInfo(GuardWallFragment::class.java, GuardWallFragmentInjection::class.java)
        // Both consumers are registered as class objects only, and ConsumerInfo receives no path
        // or key here.
        meta.consumers.add(ConsumerInfo(MountUtilsGetMountFullEffectPathRouteConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MountUtilsGetMountSmallEffectPathRouteConsumer::class.java))
        return meta
    }
}
