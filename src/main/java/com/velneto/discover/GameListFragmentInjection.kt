/*
 * Copies two JSON route values into a GameListFragment. "game_list" goes into mGameList and
 * "recent_game_list" goes into mRecentGameList, each read as a list of TopEnterBean.
 */
package com.velneto.discover

import androidx.annotation.Keep
import com.com.velneto.game_entry.bean.TopEnterBean
import com.google.gson.reflect.TypeToken
import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection

@Keep
class GameListFragmentInjection : BaseInjection<GameListFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of another type becomes null, so both assignments below are skipped.
        val typedInstance = target as? GameListFragment
        // The TypeToken keeps the element type TopEnterBean, which a plain List class would lose.
        val field1Type = object : TypeToken<List<TopEnterBean>>() {}.type
        val field1Data = injector.getVariable(
            this,
            typedInstance,
            "game_list",
            field1Type,
            List::class,
            DataFormat.JSON
        ) as List<TopEnterBean>?
        
        if (field1Data != null && typedInstance != null) {
            // A missing value leaves the fragment's existing list untouched.
            typedInstance.mGameList = field1Data
        }
        
        val field2Type = object : TypeToken<List<TopEnterBean>>() {}.type
        val field2Data = injector.getVariable(
            this,
            typedInstance,
            "recent_game_list",
            field2Type,
            List::class,
            DataFormat.JSON
        ) as List<TopEnterBean>?
        
        if (field2Data != null && typedInstance != null) {
            typedInstance.mRecentGameList = field2Data
        }
    }
}
