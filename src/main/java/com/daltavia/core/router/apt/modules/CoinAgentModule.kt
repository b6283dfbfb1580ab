/*
 * Registers four c_assets screens with the router, two list fragments and two dialogs, all as
 * RouteType.FRAGMENT, and pairs each of those four classes with its Injection class. getMeta
 * returns a newly built RouteMeta each time.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.velneto.ca.diaog.OrderExceptionFeedbackDialog
import com.velneto.ca.diaog.OrderExceptionFeedbackDialogInjection
import com.velneto.ca.diaog.SendCAssetsDialog
import com.velneto.ca.diaog.SendCAssetsDialogInjection
import com.velneto.ca.fragment.CAOrderListFragment
import com.velneto.ca.fragment.CAOrderListFragmentInjection
import com.velneto.ca.fragment.CAgentListFragment
import com.velneto.ca.fragment.CAgentListFragmentInjection
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta
import module.RouterModule
import route.RouteType

@Keep
class CoinAgentModule : RouterModule {
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        version = -1

        // include all routes of this module
        routes["/c_assets/agent/list"] = RouteInfo("/c_assets/agent/list", RouteType.FRAGMENT, CAgentListFragment::class.java)
        // Each route key repeats the path passed as RouteInfo's first argument; change both
        // strings together.
        routes["/c_assets/feedback/dialog"] = RouteInfo("/c_assets/feedback/dialog", RouteType.FRAGMENT, OrderExceptionFeedbackDialog::class.java)
        routes["/c_assets/order/list"] = RouteInfo("/c_assets/order/list", RouteType.FRAGMENT, CAOrderListFragment::class.java)
        routes["/c_assets/send/dialog"] = RouteInfo("/c_assets/send/dialog", RouteType.FRAGMENT, SendCAssetsDialog::class.java)

        // include all services and fields injections of this module

        injections["com.velneto.ca.diaog.OrderExceptionFeedbackDialog"] = InjectionInfo(OrderExceptionFeedbackDialog::class.java, OrderExceptionFeedbackDialogInjection::class.java)
        // The key keeps the package spelling diaog exactly as the imported class has it; the key
        // must stay identical to the qualified name of the class in the value, and renaming the
        // package does not update this literal.
        injections["com.velneto.ca.diaog.SendCAssetsDialog"] = InjectionInfo(SendCAssetsDialog::class.java, SendCAssetsDialogInjection::class.java)
        injections["com.velneto.ca.fragment.CAOrderListFragment"] = InjectionInfo(CAOrderListFragment::class.java, CAOrderListFragmentInjection::class.java)
        injections["com.velneto.ca.fragment.CAgentListFragment"] = InjectionInfo(CAgentListFragment::class.java, CAgentListFragmentInjection::class.java)
    }

}
