/*
 * Copies up to seven route parameters into a WebViewFragment's public fields. inject asks the
 * Injector for each name, passing a Gson TypeToken and the Kotlin class of the expected type, then
 * casts the result and assigns it only when non-null, so a missing parameter leaves the field at
 * the default declared in WebViewFragment; for example, show_title_bar stays true. The string
 * given to getVariable is the lookup name, kept equal to the field it fills.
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
class WebViewFragmentInjection : BaseInjection<WebViewFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    /**
     * A target that is not a WebViewFragment yields a null fragment, and each assignment is
     * skipped; a non-null value of another type makes the as cast throw ClassCastException.
     */
    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? com.alrivio.feature.webview.ui.WebViewFragment
        
        // url
        val t_url = object : TypeToken<String>() {}.type
        (injector.getVariable(this, fragment, "url", t_url, String::class, DataFormat.AUTO) as String?)?.let { fragment?.url = it }
        
        // title
        val t_title = object : TypeToken<String>() {}.type
        (injector.getVariable(this, fragment, "title", t_title, String::class, DataFormat.AUTO) as String?)?.let { fragment?.title = it }
        
        // js_enable
        val t_js_enable = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(this, fragment, "js_enable", t_js_enable, Boolean::class, DataFormat.AUTO) as Boolean?)?.let { fragment?.js_enable = it }
        
        // show_loading
        val t_show_loading = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(this, fragment, "show_loading", t_show_loading, Boolean::class, DataFormat.AUTO) as Boolean?)?.let { fragment?.show_loading = it }
        
        // post_data
        val t_post_data = object : TypeToken<String>() {}.type
        (injector.getVariable(this, fragment, "post_data", t_post_data, String::class, DataFormat.AUTO) as String?)?.let { fragment?.post_data = it }
        
        // show_title
        val t_show_title = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(this, fragment, "show_title", t_show_title, Boolean::class, DataFormat.AUTO) as Boolean?)?.let { fragment?.show_title = it }
        
        // show_title_bar
        val t_show_title_bar = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(this, fragment, "show_title_bar", t_show_title_bar, Boolean::class, DataFormat.AUTO) as Boolean?)?.let { fragment?.show_title_bar = it }
        
    }
}
