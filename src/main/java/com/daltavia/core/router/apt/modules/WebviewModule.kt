/*
 * Registers the web-view screens with the router: three fragment routes, an injection entry for
 * each of the three classes, and three consumers, all built into a new RouteMeta on every getMeta
 * call. All three routes are FRAGMENT type, including the two whose classes are named as dialogs.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.RouteInfo
import landevo.RouteMeta
import landevo.InjectionInfo
import module.RouterModule
import route.RouteType

import androidx.annotation.Keep

import com.alrivio.feature.webview.ui.WebViewDialogFragment
import com.alrivio.feature.webview.ui.WebViewDialogFragmentInjection
import com.alrivio.feature.webview.ui.WebViewFragment
import com.alrivio.feature.webview.ui.WebViewFragmentInjection
import com.alrivio.feature.webview.ui.WebViewFullDialog
import com.alrivio.feature.webview.ui.WebViewFullDialogInjection
import com.daltavia.core.router.apt.consumers.WebViewModuleFragmentCheckUrlIsOpenConsumer
import com.daltavia.core.router.apt.consumers.WebViewModuleGetWebDialogConsumer
import com.daltavia.core.router.apt.consumers.WebViewModuleShowWebDialogInMainContainerConsumer

/**
 * Registers the routes, injections and consumers of this module.
 */
@Keep
class WebviewModule : RouterModule {
    override fun getMeta(): RouteMeta =
        RouteMeta().apply {
            version = -1
            // "/full/webview_dialog" maps to WebViewFullDialog and "/webview_dialog" to
            // WebViewDialogFragment. The two paths differ only in the "/full" prefix, and the
            // routes are listed in path order.
            routes["/full/webview_dialog"] =
                RouteInfo(
                    "/full/webview_dialog",
                    RouteType.FRAGMENT,
                    WebViewFullDialog::class.java
                )
            routes["/webview"] =
                RouteInfo("/webview", RouteType.FRAGMENT, WebViewFragment::class.java)
            routes["/webview_dialog"] =
                RouteInfo("/webview_dialog", RouteType.FRAGMENT, WebViewDialogFragment::class.java)
            // Injection entries run in class-name order (DialogFragment, Fragment, FullDialog),
            // which differs from the route order above. Each key must equal the full name of the
            // class in its first argument.
            injections["com.alrivio.feature.webview.ui.WebViewDialogFragment"] = InjectionInfo(
                WebViewDialogFragment::class.java,
                WebViewDialogFragmentInjection::class.java
            )
            injections["com.alrivio.feature.webview.ui.WebViewFragment"] = InjectionInfo(
                WebViewFragment::class.java,
                WebViewFragmentInjection::class.java
            )
            injections["com.alrivio.feature.webview.ui.WebViewFullDialog"] = InjectionInfo(
                WebViewFullDialog::class.java,
                WebViewFullDialogInjection::class.java
            )
            // The consumers are added in name order: FragmentCheckUrlIsOpen, GetWebDialog,
            // ShowWebDialogInMainContainer.
            consumers.add(
                ConsumerInfo(WebViewModuleFragmentCheckUrlIsOpenConsumer::class.java)
            )
            consumers.add(ConsumerInfo(WebViewModuleGetWebDialogConsumer::class.java))
            consumers.add(
                ConsumerInfo(WebViewModuleShowWebDialogInMainContainerConsumer::class.java)
            )
        }
}
