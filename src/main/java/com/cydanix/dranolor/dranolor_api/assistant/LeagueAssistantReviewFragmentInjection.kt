/*
 * Reads the route's "row_id" variable as a nullable Int and copies it into
 * LeagueAssistantReviewFragment.rowId.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class LeagueAssistantReviewFragmentInjection :
    BaseInjection<LeagueAssistantReviewFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? LeagueAssistantReviewFragment
        var value: Int?
        val type = object : TypeToken<Int?>() {}.type
        // If the value is null, or the target is not that fragment, nothing is assigned and any
        // existing rowId is kept.
        value = injector.getVariable(
            this, fragment,
            "row_id", type, Int::class, DataFormat.AUTO
        ) as Int?
        if (value != null) {
            if (fragment != null) {
                fragment.rowId = value
            }
        }
    }
}
