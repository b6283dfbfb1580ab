/*
 * Route parameter binding for BadgeMainFragment: reads "target_id" from the injector as a String
 * with automatic format and assigns it to targetId.
 */
package com.velneto.badge.fragment

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class BadgeMainFragmentInjection : BaseInjection<BadgeMainFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of another type casts to null, so nothing is assigned.
        val fragment = target as? BadgeMainFragment
        val targetIdVariableType = object : TypeToken<String>() {}.type
        val variable = injector.getVariable(
            this,
            fragment,
            "target_id",
            targetIdVariableType,
            String::class,
            DataFormat.AUTO
        ) as String?
        if (variable != null && fragment != null) {
            // Assigned only when both the value and the fragment are present; otherwise targetId
            // keeps its empty default.
            fragment.targetId = variable
        }
    }
}
