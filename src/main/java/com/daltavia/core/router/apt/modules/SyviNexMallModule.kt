package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.cydanix.dress_up_mall.dialog.BuyMountDialog
import com.cydanix.dress_up_mall.dialog.BuyMountDialogInjection
import com.cydanix.dress_up_mall.family_mall.fragment.FamilyMallFragment
import com.cydanix.dress_up_mall.fragment.SyviNexMallFragment
import com.cydanix.dress_up_mall.fragment.SyviNexMineFragment
import com.cydanix.dress_up_mall.fragment.SyviNexMineFragmentInjection
import com.daltavia.core.router.apt.consumers.SyviNexModuleGetSyviNexMountConsumer
import com.daltavia.core.router.apt.consumers.SyviNexModuleGetSyviNexMountHurtValConsumer
import com.daltavia.core.router.apt.consumers.SyviNexModuleUpdateSelfDressedMountConsumer
import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta
import module.RouterModule
import route.RouteType

@Keep
class SyviNexMallModule : RouterModule {
    /**
     * Returns a new RouteMeta each time.
     */
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        version = -1

        // include all routes of this module
        routes["/member/dress_up/mall"] = RouteInfo("/member/dress_up/mall", RouteType.FRAGMENT, SyviNexMallFragment::class.java)
        routes["/member/dress_up/mine"] = RouteInfo("/member/dress_up/mine", RouteType.FRAGMENT, SyviNexMineFragment::class.java)
        // A dialog is registered with RouteType.FRAGMENT like the fragments.
        routes["/mount/dialog/buy"] = RouteInfo("/mount/dialog/buy", RouteType.FRAGMENT, BuyMountDialog::class.java)
        // This route sits under /public_live although FamilyMallFragment lives in this module's
        // family_mall package.
        routes["/public_live/family/mall"] = RouteInfo("/public_live/family/mall", RouteType.FRAGMENT, FamilyMallFragment::class.java)

        // include all services and fields injections of this module

        injections["com.cydanix.dress_up_mall.dialog.BuyMountDialog"] = InjectionInfo(BuyMountDialog::class.java, BuyMountDialogInjection::class.java)
        // Only BuyMountDialog and SyviNexMineFragment have injections; the mall and family mall
        // fragments are routed without one.
        injections["com.cydanix.dress_up_mall.fragment.SyviNexMineFragment"] = InjectionInfo(SyviNexMineFragment::class.java, SyviNexMineFragmentInjection::class.java)

        // include all dataConsumers meta of this module
        consumers += ConsumerInfo(SyviNexModuleGetSyviNexMountConsumer::class.java)
        consumers += ConsumerInfo(SyviNexModuleGetSyviNexMountHurtValConsumer::class.java)
        // Consumer class names use the SyviNexModule prefix, not SyviNexMallModule; search by that
        // prefix.
        consumers += ConsumerInfo(SyviNexModuleUpdateSelfDressedMountConsumer::class.java)

    }

}
