/*
 * Copies the "target_id" route parameter into CAgentListFragment.targetId during router injection.
 * @Keep stops code shrinking from removing this class.
 */
package com.velneto.ca.fragment

import androidx.annotation.Keep
import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection

@Keep
class CAgentListFragmentInjection : BaseInjection<CAgentListFragment>(){
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // If the target has another type, or the value is null, nothing is assigned.
        val t = (target as? CAgentListFragment)
        var value : String?
        value = injector.getVariable(this, t, "target_id", object :
                com.google.gson.reflect.TypeToken<String>() {}.type,
                String::class, DataFormat.AUTO) as String?
        if(value != null && t != null) t.targetId = value
    }
}
