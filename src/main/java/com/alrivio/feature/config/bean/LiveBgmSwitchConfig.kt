/*
 * Gson-mapped live-room feature switches covering i18n, WebView destroy and preload, Unity test
 * mode, SVGA comparison and local music. Four of them have private setters, so Kotlin callers
 * cannot change them once the JSON is read.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class LiveBgmSwitchConfig : JsonBean() {

    @SerializedName("is_open_i_18n")
    var isOpenI18N = false
        private set

    //   切换语言是否销毁webview
    @SerializedName("is_open_webview_destroy_for_language_change")
    var isOpenWebViewDestroyForLanguageChange = false
        private set

    //   是否预加载webview
    @SerializedName("is_open_web_view_preload")
    var isOpenWebViewPreLoad = false
        private set

    @SerializedName("unity_is_test")
    var unityIsTest = false
        private set

    /**
     * Declared val and set to true, so no Kotlin code reassigns it; it reads true unless the JSON
     * supplies a value.
     */
    @SerializedName("is_open_opt_public_live_view_new")
    val isOpenOptPublicLiveViewNew = true

    @SerializedName("is_open_svga_same_compare")
    val isOpenSVGASameCompare = true

    /**
     * Without SerializedName and with a public setter, callers may toggle it.
     */
    var isOpenLocalMusic = false
}
