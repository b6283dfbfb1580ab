package com.alrivio.base.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.webkit.WebSettings

/**
 * Facts about the device for requests, reports and layout: brand, model, Android version, the
 * Android id, the web user agent and the layout direction.
 */
object DeviceUtil {

    const val TAG = "DeviceUtil"

    @JvmStatic
    fun getBrand(): String = Build.BRAND.orEmpty()

    @JvmStatic
    fun getModel(): String = Build.MODEL.orEmpty()

    /** The Android release, e.g. "14". */
    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE.orEmpty()

    /** The Android id of this app on this device; "" without a context. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context?): String {
        val resolver = context?.applicationContext?.contentResolver ?: return ""
        return try {
            Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /** The user agent of the system web view, or the VM's http agent when that cannot be read. */
    @JvmStatic
    fun getUserAgent(context: Context?): String {
        val fromWebView = try {
            context?.let { WebSettings.getDefaultUserAgent(it) }
        } catch (e: Throwable) {
            null
        }
        return fromWebView ?: System.getProperty("http.agent").orEmpty()
    }

    /** True when [context] lays out right to left. */
    @JvmStatic
    fun isRtl(context: Context?): Boolean =
        context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
