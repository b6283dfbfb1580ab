/*
 * Builds the table for the relation screens and the /space/cp screens. It holds four fragment
 * routes, an injection binding for each of the four routed classes, and five consumer classes. All
 * of them go into a RouteMeta that getMeta creates anew on each call.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.cydanix.space.CpSpaceFragment
import com.cydanix.space.CpSpaceFragmentInjection
import com.cydanix.space.RingBoxFragment
import com.cydanix.space.RingBoxFragmentInjection
import com.alrivio.zalvonor.ZalvonorFragment
import com.alrivio.zalvonor.ZalvonorFragmentInjection
import com.alrivio.zalvonor.dialog.ZalvonorCpSendDialog
import com.alrivio.zalvonor.dialog.ZalvonorCpSendDialogInjection
import com.daltavia.core.router.apt.consumers.ZalvonorModuleExpendRelationPositionConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleOpenDialogCpSpaceConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleSendZalvonorGiftConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleShowCpSpaceEnterDialogConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleShowZalvonorRelationDialogConsumer
import module.RouterModule
import route.RouteType
import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

/**
 * This module registers classes from both com.alrivio.zalvonor and com.cydanix.space, so the
 * "/space/cp" routes are defined here.
 */
@Keep
class ZalvonorModule : RouterModule {
    /**
     * Routes and injections are listed in different orders, with zalvonor first for routes and
     * space first for injections. Because both are keyed by distinct strings, the order of these
     * puts does not change what a lookup finds.
     */
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        meta.routes["/zalvonor/relation/bind"] = RouteInfo("/zalvonor/relation/bind", RouteType.FRAGMENT, ZalvonorFragment::class.java)
        // The send dialog is routed with RouteType.FRAGMENT like the fragments, and it has its own
        // injection entry below.
        meta.routes["/zalvonor/relation/cp_send_dialog"] = RouteInfo("/zalvonor/relation/cp_send_dialog", RouteType.FRAGMENT, ZalvonorCpSendDialog::class.java)
        meta.routes["/space/cp/main"] = RouteInfo("/space/cp/main", RouteType.FRAGMENT, CpSpaceFragment::class.java)
        meta.routes["/space/cp/ring/box"] = RouteInfo("/space/cp/ring/box", RouteType.FRAGMENT, RingBoxFragment::class.java)
        // Each key spells out the qualified name of the class in the first InjectionInfo argument.
        // Moving a class between packages leaves this string unchanged unless it is edited too.
        meta.injections["com.cydanix.space.CpSpaceFragment"] = InjectionInfo(CpSpaceFragment::class.java, CpSpaceFragmentInjection::class.java)
        meta.injections["com.cydanix.space.RingBoxFragment"] = InjectionInfo(RingBoxFragment::class.java, RingBoxFragmentInjection::class.java)
        meta.injections["com.alrivio.zalvonor.ZalvonorFragment"] = InjectionInfo(ZalvonorFragment::class.java, ZalvonorFragmentInjection::class.java)
        meta.injections["com.alrivio.zalvonor.dialog.ZalvonorCpSendDialog"] = InjectionInfo(ZalvonorCpSendDialog::class.java, ZalvonorCpSendDialogInjection::class.java)
        // Five consumers are appended by class only, with no path. Their names carry the
        // ZalvonorModule prefix even though this table also serves the space classes.
        meta.consumers.add(ConsumerInfo(ZalvonorModuleExpendRelationPositionConsumer::class.java))
        meta.consumers.add(ConsumerInfo(ZalvonorModuleOpenDialogCpSpaceConsumer::class.java))
        meta.consumers.add(ConsumerInfo(ZalvonorModuleSendZalvonorGiftConsumer::class.java))
        meta.consumers.add(ConsumerInfo(ZalvonorModuleShowCpSpaceEnterDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(ZalvonorModuleShowZalvonorRelationDialogConsumer::class.java))
        return meta
    }
}
