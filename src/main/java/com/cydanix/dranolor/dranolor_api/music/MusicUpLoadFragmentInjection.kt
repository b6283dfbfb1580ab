/*
 * Routing injector for MusicUpLoadFragment that copies the route variable "category_id" into its
 * categoryId field.
 */
package com.cydanix.dranolor.dranolor_api.music

import androidx.annotation.Keep
import injection.BaseInjection
import format.DataFormat
import injector.Injector
import route.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class MusicUpLoadFragmentInjection : BaseInjection<MusicUpLoadFragment>() {
	override fun getType(): RouteType = RouteType.FRAGMENT

	override fun inject(target: Any, injector: Injector) {
		val hostT = target as? MusicUpLoadFragment
		val t1 = object : TypeToken<String?>() {}.type
		val variable: String? = injector.getVariable(this, hostT, "category_id", t1,
				 String::class, DataFormat.AUTO)
		// A missing variable or a target of another type leaves categoryId unchanged.
		if (variable != null && hostT != null) {
			hostT.categoryId = variable
		}
	}
}
