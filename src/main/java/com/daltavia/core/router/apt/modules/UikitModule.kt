/*
 * Adds the media crop and preview fragments to the router, each under a "/media/" path and each
 * with an injection entry keyed by its full class name, plus two consumers. Everything goes into
 * one RouteMeta, which every getMeta call builds anew.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.RouteInfo
import landevo.RouteMeta
import landevo.InjectionInfo
import module.RouterModule
import route.RouteType

import androidx.annotation.Keep

import com.alrivio.core.uikit.component.UiKitMediaCropFragment
import com.alrivio.core.uikit.component.UiKitMediaCropFragmentInjection
import com.alrivio.core.uikit.component.UiKitMediaPreviewFragment
import com.alrivio.core.uikit.component.UiKitMediaPreviewFragmentInjection
import com.daltavia.core.router.apt.consumers.FragmentLauncherStartFragmentConsumer
import com.daltavia.core.router.apt.consumers.UiKitModuleOnShowFaceAuthTipDialogConsumer

/**
 * Registers the routes, injections and consumers of this module.
 */
@Keep
class UikitModule : RouterModule {
    override fun getMeta(): RouteMeta =
        RouteMeta().apply {
            version = -1
            routes["/media/crop"] =
                RouteInfo("/media/crop", RouteType.FRAGMENT, UiKitMediaCropFragment::class.java)
            routes["/media/preview"] = RouteInfo(
                "/media/preview",
                RouteType.FRAGMENT,
                UiKitMediaPreviewFragment::class.java
            )
            // Both keys sit in the package com.alrivio.core.uikit.component, matching the imports.
            // They are literals, so they do not follow a rename of either class.
            injections["com.alrivio.core.uikit.component.UiKitMediaCropFragment"] = InjectionInfo(
                UiKitMediaCropFragment::class.java,
                UiKitMediaCropFragmentInjection::class.java
            )
            injections["com.alrivio.core.uikit.component.UiKitMediaPreviewFragment"] =
                InjectionInfo(
                    UiKitMediaPreviewFragment::class.java,
                    UiKitMediaPreviewFragmentInjection::class.java
                )
            // FragmentLauncherStartFragmentConsumer is the only consumer here without the
            // UiKitModule prefix. The two are still added in name order.
            consumers.add(ConsumerInfo(FragmentLauncherStartFragmentConsumer::class.java))
            consumers.add(
                ConsumerInfo(UiKitModuleOnShowFaceAuthTipDialogConsumer::class.java)
            )
        }
}
