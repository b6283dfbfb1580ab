/*
 * Fills LeagueAssistantReviewProgressFragment.mLeagueForm from the "league_form" route variable,
 * which is read as a Serializable LeagueFormBean. getType marks the target as a fragment route.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection

@Keep
class LeagueAssistantReviewProgressFragmentInjection :
    BaseInjection<LeagueAssistantReviewProgressFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // If target is not this fragment type, the cast yields null and nothing is assigned.
        val target = target as? LeagueAssistantReviewProgressFragment

        val type = object : TypeToken<LeagueFormBean>() {}.type
        val variable = injector.getVariable(
            this,
            target,
            "league_form",
            type,
            LeagueFormBean::class,
            DataFormat.SERIALIZABLE
        ) as LeagueFormBean?
        variable.let { p ->
            if (p != null) {
                // A missing variable leaves any mLeagueForm already set unchanged.
                target?.mLeagueForm = p
            }
        }
    }
}
