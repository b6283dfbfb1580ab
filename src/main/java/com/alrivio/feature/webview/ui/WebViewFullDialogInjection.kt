/*
 * Copies routed values by field name into a WebViewFullDialog, and is run through Router.inject in
 * the dialog's onCreateView. Each of the five fields is fetched from the injector with its name,
 * Gson type and DataFormat.AUTO. A value is assigned only when it is non-null and the target
 * really is a WebViewFullDialog, so missing values leave the arguments' values in place.
 */
package com.alrivio.feature.webview.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injector.Injector
import injection.BaseInjection
import route.RouteType

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
class WebViewFullDialogInjection : BaseInjection<WebViewFullDialog>() {

    /**
     * Marks the injected target as a fragment route.
     */
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of another type is swapped for null. getVariable is still called, but nothing
        // gets assigned.
        var dialog: Any? = target
        if (dialog !is WebViewFullDialog) {
            dialog = null
        }
        var result0 = injector.getVariable(
            this,
            dialog,
            "url",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        ) as String?
        if (result0 != null && dialog != null) {
            (dialog as WebViewFullDialog).url = result0 as String?
        }
        var result1 = injector.getVariable(
            this,
            dialog,
            "js_enable",
            object : TypeToken<Boolean>() {}.type,
            Boolean::class,
            DataFormat.AUTO
        ) as Boolean?
        if (result1 != null && dialog != null) {
            (dialog as WebViewFullDialog).js_enable = result1 as Boolean
        }
        var result2 = injector.getVariable(
            this,
            dialog,
            "show_loading",
            object : TypeToken<Boolean>() {}.type,
            Boolean::class,
            DataFormat.AUTO
        ) as Boolean?
        if (result2 != null && dialog != null) {
            (dialog as WebViewFullDialog).show_loading = result2 as Boolean
        }
        var result3 = injector.getVariable(
            this,
            dialog,
            "show_title",
            object : TypeToken<Boolean>() {}.type,
            Boolean::class,
            DataFormat.AUTO
        ) as Boolean?
        if (result3 != null && dialog != null) {
            (dialog as WebViewFullDialog).show_title = result3 as Boolean
        }
        // from is never read from the arguments, so this injection is the only place it gets set.
        var result4 = injector.getVariable(
            this,
            dialog,
            "from",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        ) as String?
        if (result4 != null && dialog != null) {
            (dialog as WebViewFullDialog).from = result4 as String
        }
    }
}
