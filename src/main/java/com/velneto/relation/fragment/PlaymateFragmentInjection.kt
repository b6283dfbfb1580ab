/*
 * Injects three route arguments into a PlaymateFragment: a recommended member id string and two
 * boolean flags. Each value is looked up by its key through the injector, with a Gson type that
 * describes the expected field type. A value is written only when the injector returns non-null
 * and the target is a PlaymateFragment. Otherwise the field keeps its current value.
 */
package com.velneto.relation.fragment

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection
import java.lang.reflect.Type

@Keep
class `PlaymateFragmentInjection` : BaseInjection<PlaymateFragment>() {

    /**
     * Marks this injection as applying to fragment routes.
     */
    override fun getType(): RouteType = RouteType.FRAGMENT


    override fun inject(target: Any, injector: Injector) {
        // A target of another type yields null, so getVariable is still called but nothing is
        // assigned.
        val t: PlaymateFragment? = target as? PlaymateFragment
        /**
         *  miningRecommendPopUpMemberId [String?]
         */
        val miningRecommendPopUpMemberIdFieldType: Type = object :
            TypeToken<String>() {}.type

        (injector.getVariable(
            this, t, "mining_steal_recommend_id",
            miningRecommendPopUpMemberIdFieldType, String::class, DataFormat.AUTO
        ) as String?)?.let {
            if (t != null) {
                t.miningRecommendPopUpMemberId = it
            }
        }
        /**
         *  newPageMode [Boolean]
         */
        val newPageModeFieldType: Type = object :
            TypeToken<Boolean>() {}.type

        (injector.getVariable(
            this, t, "new_page_mode",
            newPageModeFieldType, Boolean::class, DataFormat.AUTO
        ) as Boolean?)?.let {
            if (t != null) {
                t.newPageMode = it
            }
        }
        /**
         *  showMiniGame [Boolean]
         */
        val showMiniGameFieldType: Type = object :
            TypeToken<Boolean>() {}.type

        (injector.getVariable(
            this, t, "show_mini_game",
            showMiniGameFieldType, Boolean::class, DataFormat.AUTO
        ) as Boolean?)?.let {
            if (t != null) {
                t.showMiniGame = it
            }
        }
    }


}
