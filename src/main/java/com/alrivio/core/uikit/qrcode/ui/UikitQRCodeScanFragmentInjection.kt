/*
 * Copies the "title", "qrcode" and "logo" route values into the fragment's mTitle, mQrCode and
 * mQrCodeLogo, and reports this route as a fragment.
 */
package com.alrivio.core.uikit.qrcode.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injector.Injector
import injection.BaseInjection
import route.RouteType

@Keep
class UikitQRCodeScanFragmentInjection : BaseInjection<UikitQRCodeScanFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // If the target is some other type, the cast yields null. The lookups still run, but every
        // assignment is skipped.
        val targetCasted = target as? UikitQRCodeScanFragment
        // A null lookup leaves the field unchanged, so an absent key keeps any earlier value.
        injector.getVariable<String>(this, targetCasted, "title", object : TypeToken<String>(){}.type, String::class, DataFormat.AUTO)?.let {
            targetCasted?.mTitle = it
        }
        injector.getVariable<String>(this, targetCasted, "qrcode", object : TypeToken<String>(){}.type, String::class, DataFormat.AUTO)?.let {
            targetCasted?.mQrCode = it
        }
        injector.getVariable<String>(this, targetCasted, "logo", object : TypeToken<String>(){}.type, String::class, DataFormat.AUTO)?.let {
            targetCasted?.mQrCodeLogo = it
        }
    }
}
