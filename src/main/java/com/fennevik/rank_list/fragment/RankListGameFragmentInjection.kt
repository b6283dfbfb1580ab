/*
 * Copies three string route parameters into a RankListGameFragment: "bgColor" into bgColor,
 * "bgUrl" into bgUrl and "game_name" into gameName. Each value comes from the injector with
 * DataFormat.AUTO and is assigned only when it is not null, so a missing parameter leaves the
 * field as it was. A target of any other type makes the safe cast null, and every assignment is
 * skipped.
 */
package com.fennevik.rank_list.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class RankListGameFragmentInjection : BaseInjection<RankListGameFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val targetParam = target as? RankListGameFragment
        injector.getVariable(
            this, targetParam, "bgColor", object : TypeToken<String>() {}.type,
            String::class, DataFormat.AUTO
        )?.also {
            targetParam?.bgColor = it
        }
        injector.getVariable(
            this, targetParam, "bgUrl", object : TypeToken<String>() {}.type,
            String::class, DataFormat.AUTO
        )?.also {
            targetParam?.bgUrl = it
        }
        injector.getVariable(
            this, targetParam, "game_name", object : TypeToken<String>() {}.type,
            String::class, DataFormat.AUTO
        )?.also {
            targetParam?.gameName = it
        }
    }

    /**
     * Marks the injected target as a fragment route.
     */
    override fun getType(): RouteType {
            return RouteType.FRAGMENT
        }
}
