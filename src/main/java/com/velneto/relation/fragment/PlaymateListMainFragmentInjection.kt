/*
 * Copies route variables into a PlaymateListMainFragment: rank_name goes into mRankName and index
 * into index, each read through the Injector with automatic formatting.
 */
package com.velneto.relation.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import java.lang.reflect.Type
import route.RouteType

@Keep
class PlaymateListMainFragmentInjection : BaseInjection<PlaymateListMainFragment> () {
	override fun getType(): RouteType = RouteType.FRAGMENT

	override fun inject(target: Any, injector: Injector) {
		val t: PlaymateListMainFragment? = target as? PlaymateListMainFragment
		// Each value is looked up even when the target is not a PlaymateListMainFragment
		run {
			val type: Type = object : TypeToken<String>(){}.type
			var result0: String? = injector.getVariable(this, t, "rank_name", type, String::class, DataFormat.AUTO) as String?
			if (result0 != null && t != null) {
				t.mRankName =  result0
			}
		}
		run {
			val type: Type = object : TypeToken<Int>(){}.type
			// The index field is Int, so a missing value leaves it at its default of 0, the first
			// page.
			var result0: Int? = injector.getVariable(this, t, "index", type, Int::class, DataFormat.AUTO) as Int?
			if (result0 != null && t != null) {
				t.index =  result0
			}
		}
	}
}
