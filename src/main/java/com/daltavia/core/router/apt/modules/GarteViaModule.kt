/*
 * Registers recharge and GarteVia page consumer classes with the router. getMeta fills a RouteMeta
 * inside apply, setting version and appending each consumer class wrapped in a ConsumerInfo. The
 * entries are sorted by class name, and each consumer here carries the GarteViaModule prefix,
 * matching this class's name.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.GarteViaModuleCoinRechargeDialogIsShowingConsumer
import com.daltavia.core.router.apt.consumers.GarteViaModuleCoinRechargeIsShowingConsumer
import com.daltavia.core.router.apt.consumers.GarteViaModuleOnClearGarteViaBeanConsumer
import com.daltavia.core.router.apt.consumers.GarteViaModuleOnExitRechargePageTryShowGarteViaConsumer
import com.daltavia.core.router.apt.consumers.GarteViaModuleOnH5GarteViaSuccessConsumer
import com.daltavia.core.router.apt.consumers.GarteViaModuleOnH5RechargeSelectRouteConsumer
import com.daltavia.core.router.apt.consumers.GarteViaModuleOnOpenBuyRoseH5PageConsumer
import com.daltavia.core.router.apt.consumers.GarteViaModuleOnRefreshMiningGameInfoConsumer
import com.daltavia.core.router.apt.consumers.GarteViaModuleOpenGarteViaPageConsumer
import com.daltavia.core.router.apt.consumers.GarteViaModuleOpenGarteViaPageOneDayConsumer
import com.daltavia.core.router.apt.consumers.GarteViaModuleRouterShowTopUpRechargeConsumer
import com.daltavia.core.router.apt.consumers.GarteViaModuleShowMonopolyRechargeSuccessConsumer
import landevo.ConsumerInfo
import landevo.RouteMeta
import module.RouterModule

@Keep
class GarteViaModule : RouterModule {
    /**
     * Registers twelve consumers and no routes or injections; each call builds a new RouteMeta.
     */
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        // The version value -1 is the same as in the other module classes alongside, and nothing
        // in this class reads it back.
        version = -1

        // include all dataConsumers meta of this module
        consumers += ConsumerInfo(GarteViaModuleCoinRechargeDialogIsShowingConsumer::class.java)
        // CoinRechargeDialogIsShowing and CoinRechargeIsShowing are different classes, and both
        // are added.
        consumers += ConsumerInfo(GarteViaModuleCoinRechargeIsShowingConsumer::class.java)
        consumers += ConsumerInfo(GarteViaModuleOnClearGarteViaBeanConsumer::class.java)
        consumers += ConsumerInfo(GarteViaModuleOnExitRechargePageTryShowGarteViaConsumer::class.java)
        // OnH5GarteViaSuccess and the OnH5RechargeSelectRoute entry below share the OnH5 prefix
        // but are separate classes.
        consumers += ConsumerInfo(GarteViaModuleOnH5GarteViaSuccessConsumer::class.java)
        consumers += ConsumerInfo(GarteViaModuleOnH5RechargeSelectRouteConsumer::class.java)
        consumers += ConsumerInfo(GarteViaModuleOnOpenBuyRoseH5PageConsumer::class.java)
        consumers += ConsumerInfo(GarteViaModuleOnRefreshMiningGameInfoConsumer::class.java)
        consumers += ConsumerInfo(GarteViaModuleOpenGarteViaPageConsumer::class.java)
        // The OneDay variant is its own class, separate from OpenGarteViaPageConsumer above.
        consumers += ConsumerInfo(GarteViaModuleOpenGarteViaPageOneDayConsumer::class.java)
        // RouterShowTopUpRecharge keeps the word Router inside its class name, so search for it by
        // the full name.
        consumers += ConsumerInfo(GarteViaModuleRouterShowTopUpRechargeConsumer::class.java)
        // Adding a consumer means adding both its import and a line like this one, since the list
        // is written out by hand with no scanning.
        consumers += ConsumerInfo(GarteViaModuleShowMonopolyRechargeSuccessConsumer::class.java)

    }

}
