/*
 * Reads two route arguments from an Injector and writes each onto a PlaymateDialogFragment, and
 * reports the target as a fragment route.
 */
package com.velneto.relation.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class PlaymateDialogFragmentInjection : BaseInjection<PlaymateDialogFragment>() {
    // Copies the route arguments onto the fragment when both are present
    override fun inject(target: Any, injector: Injector) {
        // A target of any other type gives null here, so getVariable is still called but no
        // property gets set.
        val obj = target as? PlaymateDialogFragment

        var type: java.lang.reflect.Type

        // Each key is handled on its own: a null result for "mining_steal_recommend_id" leaves
        // miningRecommendPopUpMemberId unchanged without affecting newPageMode.
        type = object : TypeToken<String>() {}.type
        (injector.getVariable(
            this,
            obj,
            "mining_steal_recommend_id",
            type,
            String::class,
            DataFormat.AUTO
        ) as String?)?.let { assignment ->
            obj?.miningRecommendPopUpMemberId = assignment
        }

        type = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(
            this,
            obj,
            "new_page_mode",
            type,
            Boolean::class,
            DataFormat.AUTO
        ) as Boolean?)?.let { assignment ->
            obj?.newPageMode = assignment
        }
    }

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }
}
