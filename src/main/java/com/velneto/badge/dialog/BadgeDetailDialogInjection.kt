/*
 * Hands a routed BadgeDetailDialog its detail data: it asks the injector for a variable named
 * "data" of type BadgeDetailsBean, read in the auto format. It assigns the value only when the
 * target really is a BadgeDetailDialog and the lookup returned a value.
 */
package com.velneto.badge.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.velneto.badge.bean.BadgeDetailsBean
import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection
import java.lang.reflect.Type

@Keep
class BadgeDetailDialogInjection : BaseInjection<BadgeDetailDialog>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val dialog = target as? BadgeDetailDialog
        // The TypeToken gives the injector the full reflective Type to decode into, alongside the
        // class passed below.
        val type: Type = object : TypeToken<BadgeDetailsBean>() {}.type
        val data = injector.getVariable(
            this,
            dialog,
            "data",
            type,
            BadgeDetailsBean::class,
            DataFormat.AUTO
        ) as BadgeDetailsBean?
        if (data != null && dialog != null) {
            dialog.data = data
        }
    }
}
