/*
 * Fills a RankListMainFragment from route parameters. "rank_name" goes to mRankName, which selects
 * the opening tab, and "room_id" goes to mRoomId, which is handed to the family rank page. A null
 * result from the injector leaves the field unchanged, and getType marks the target as a fragment
 * route.
 */
package com.fennevik.rank_list.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class RankListMainFragmentInjection : BaseInjection<RankListMainFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val targetParam = target as? RankListMainFragment
        injector.getVariable(
            this, targetParam, "rank_name", object : TypeToken<String>() {}.type,
            String::class, DataFormat.AUTO
        )?.also {
            targetParam?.mRankName = it
        }
        injector.getVariable(
            this, targetParam, "room_id", object : TypeToken<String>() {}.type,
            String::class, DataFormat.AUTO
        )?.also {
            targetParam?.mRoomId = it
        }
    }

    override fun getType(): RouteType {
            return RouteType.FRAGMENT
        }
}
