/*
 * Injects the from_register value into a PublicTypeFragment's fromRegister, reading it through the
 * injector as a Boolean for a fragment route.
 */
package com.alrivio.business.moment.publish.ui.publish

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class PublicTypeFragmentInjection : BaseInjection<PublicTypeFragment>() {

	override fun getType() = RouteType.FRAGMENT

	override fun inject(target: Any, injector: Injector) {
        // A target of any other type becomes null, so nothing is assigned.
        val targetObj = target as? PublicTypeFragment
        var variable: Boolean?
        val type = object : TypeToken<Boolean>(){}.type
        variable = injector.getVariable(this,  targetObj, "from_register" , type, Boolean::class, DataFormat.AUTO)
        // When the value is missing, fromRegister keeps its current value.
        if (variable != null) {
            targetObj?.apply { fromRegister = variable }
        }
    }
}
