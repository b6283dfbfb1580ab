/*
 * Copies the "league_form" route parameter into LeagueAssistantInfoFragment.mLeagueForm. inject
 * asks the injector for a serializable LeagueFormBean under that key. It assigns the value only
 * when both the value and a LeagueAssistantInfoFragment target exist; otherwise the field keeps
 * its earlier value.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import route.RouteType
import injection.BaseInjection

@Keep
class LeagueAssistantInfoFragmentInjection : BaseInjection<LeagueAssistantInfoFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of any other type becomes null here, so the assignment below is skipped.
        val fragment = target as? LeagueAssistantInfoFragment
        val leagueForm = injector.getVariable(
            this,
            fragment,
            "league_form",
            object : TypeToken<LeagueFormBean?>() {}.type,
            LeagueFormBean::class,
            DataFormat.SERIALIZABLE
        )
        if (leagueForm == null) {
            return
        }
        if (fragment == null) {
            return
        }
        fragment.mLeagueForm = leagueForm
    }
}
