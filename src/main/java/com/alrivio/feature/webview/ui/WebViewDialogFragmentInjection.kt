/*
 * Copies route parameters into a WebViewDialogFragment: inject asks the Injector for each named
 * value, passing a Gson TypeToken and the Kotlin class of the expected type, and assigns every
 * non-null result to the fragment property of the same name. A null result leaves that property as
 * it was.
 */
package com.alrivio.feature.webview.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

/**
 * Keeps this class and its name through code shrinking.
 */
@Keep
class WebViewDialogFragmentInjection : BaseInjection<WebViewDialogFragment>() {
    /**
     * Reports this injection as a fragment route.
     */
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    /**
     * If target is not a WebViewDialogFragment, fragment is null, getVariable is still called with
     * null, and each assignment is skipped by the safe call; a non-null value of the wrong type
     * makes the as cast throw ClassCastException.
     */
    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? com.alrivio.feature.webview.ui.WebViewDialogFragment
        
        // url
        val t_url = object : TypeToken<String>() {}.type
        (injector.getVariable(this, fragment, "url", t_url, String::class, DataFormat.AUTO) as String?)?.let { fragment?.url = it }
        
        // js_enable
        val t_js_enable = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(this, fragment, "js_enable", t_js_enable, Boolean::class, DataFormat.AUTO) as Boolean?)?.let { fragment?.js_enable = it }
        
        // show_loading
        val t_show_loading = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(this, fragment, "show_loading", t_show_loading, Boolean::class, DataFormat.AUTO) as Boolean?)?.let { fragment?.show_loading = it }
        
        // show_title
        val t_show_title = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(this, fragment, "show_title", t_show_title, Boolean::class, DataFormat.AUTO) as Boolean?)?.let { fragment?.show_title = it }
        
        // from
        val t_from = object : TypeToken<String>() {}.type
        (injector.getVariable(this, fragment, "from", t_from, String::class, DataFormat.AUTO) as String?)?.let { fragment?.from = it }
        
    }
}
