package com.daltavia.core.router.apt.modules

import landevo.RouteInfo
import landevo.RouteMeta
import landevo.InjectionInfo
import module.RouterModule
import route.RouteType

import androidx.annotation.Keep

import com.alrivio.core.uikit.qrcode.ui.UikitQRCodeScanFragment
import com.alrivio.core.uikit.qrcode.ui.UikitQRCodeScanFragmentInjection

/**
 * Registers the routes and injections of this module.
 */
@Keep
class QrcodeModule : RouterModule {
    /**
     * Each read returns a freshly filled RouteMeta; version -1 is the same in every module here.
     */
    override fun getMeta(): RouteMeta =
        RouteMeta().apply {
            version = -1
            routes["/uikit/qrcode/scan"] =
                RouteInfo(
                    "/uikit/qrcode/scan",
                    RouteType.FRAGMENT,
                    UikitQRCodeScanFragment::class.java
                )
            // This string must stay equal to UikitQRCodeScanFragment's qualified name; it does not
            // follow a move of the class.
            injections["com.alrivio.core.uikit.qrcode.ui.UikitQRCodeScanFragment"] = InjectionInfo(
                UikitQRCodeScanFragment::class.java,
                UikitQRCodeScanFragmentInjection::class.java
            )
        }
}
