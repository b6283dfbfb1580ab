/*
 * Copies six named values from an Injector onto a BuyRoseDialogH5Fragment's fields, each written
 * only when both the value and the fragment are non-null.
 */
package com.cydanix.pay.api.ui.rose

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
class BuyRoseDialogH5FragmentInjection : BaseInjection<BuyRoseDialogH5Fragment>() {
    /**
     * Marks this injection as one for a fragment route.
     */
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of any other type gives null, so getVariable still runs for every key but
        // nothing is assigned.
        var substitute = target as? BuyRoseDialogH5Fragment

        // The TypeToken passes the full type; a non-null result of another type makes the cast
        // throw.
        var valueUrl = injector.getVariable(this, substitute, "url", object : TypeToken<String>(){}.type, String::class, DataFormat.AUTO) as String?
        if (null != valueUrl && substitute != null) {
            substitute.url = valueUrl
        }

        // A null result leaves js_enable at its current value rather than setting it to false.
        var valueJs_enable = injector.getVariable(this, substitute, "js_enable", object : TypeToken<Boolean>(){}.type, Boolean::class, DataFormat.AUTO) as Boolean?
        if (null != valueJs_enable && substitute != null) {
            substitute.js_enable = valueJs_enable
        }

        var valueShow_loading = injector.getVariable(this, substitute, "show_loading", object : TypeToken<Boolean>(){}.type, Boolean::class, DataFormat.AUTO) as Boolean?
        if (null != valueShow_loading && substitute != null) {
            substitute.show_loading = valueShow_loading
        }

        var valueTitle = injector.getVariable(this, substitute, "title", object : TypeToken<String>(){}.type, String::class, DataFormat.AUTO) as String?
        if (null != valueTitle && substitute != null) {
            substitute.title = valueTitle
        }

        var valueScene = injector.getVariable(this, substitute, "scene", object : TypeToken<String>(){}.type, String::class, DataFormat.AUTO) as String?
        if (null != valueScene && substitute != null) {
            substitute.scene = valueScene
        }

        var valueFrom = injector.getVariable(this, substitute, "from", object : TypeToken<String>(){}.type, String::class, DataFormat.AUTO) as String?
        if (null != valueFrom && substitute != null) {
            substitute.from = valueFrom
        }
    }
}
