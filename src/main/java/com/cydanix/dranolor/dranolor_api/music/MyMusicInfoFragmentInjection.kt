/*
 * Routing injector for MyMusicInfoFragment that copies the route variables "category_id" and
 * "m_name" into categoryId and mName.
 */
package com.cydanix.dranolor.dranolor_api.music

import androidx.annotation.Keep
import injection.BaseInjection
import format.DataFormat
import injector.Injector
import route.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class MyMusicInfoFragmentInjection : BaseInjection<MyMusicInfoFragment>() {
	override fun getType(): RouteType = RouteType.FRAGMENT

	override fun inject(target: Any, injector: Injector) {
		val hostT = target as? MyMusicInfoFragment
		// Each variable is read in its own block, so one missing value does not stop the other
		// from being set.
		run {
			val t1 = object : TypeToken<String?>() {}.type
			val variable: String? = injector.getVariable(this, hostT, "category_id", t1,
					 String::class, DataFormat.AUTO)
			// Fields are only assigned when both the value and the cast target are non-null, so an
			// earlier value is kept otherwise.
			if (variable != null && hostT != null) {
				hostT.categoryId = variable
			}
		}
		run {
			val t1 = object : TypeToken<String?>() {}.type
			val variable: String? = injector.getVariable(this, hostT, "m_name", t1,
					 String::class, DataFormat.AUTO)
			if (variable != null && hostT != null) {
				hostT.mName = variable
			}
		}
	}
}
