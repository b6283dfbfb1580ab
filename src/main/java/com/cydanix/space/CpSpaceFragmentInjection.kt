/*
 * Copies the "member_id" and "target_id" values from an Injector into a CpSpaceFragment's memberId
 * and targetId, and reports the route type as FRAGMENT.
 */
package com.cydanix.space

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection
import java.lang.reflect.Type

@Keep
internal class CpSpaceFragmentInjection : BaseInjection<CpSpaceFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    @Suppress("SENSELESS_COMPARISON")
    override fun inject(target: Any, injector: Injector) {
        val decInstance : CpSpaceFragment? = target as? CpSpaceFragment
		// If target is not a CpSpaceFragment, decInstance is null and no field is set. getVariable
		// is still called with null.
		var wrapper: Any? = injector.getVariable(this, decInstance, "member_id", object : TypeToken<String>() {}.type , String::class, DataFormat.AUTO)
		// A null value leaves the field's current value in place instead of clearing it.
		if (wrapper != null && decInstance != null) decInstance.memberId = wrapper as String
        wrapper = injector.getVariable(this, decInstance, "target_id", object : TypeToken<String>() {}.type , String::class, DataFormat.AUTO)
		if (wrapper != null && decInstance != null) decInstance.targetId = wrapper as String
    }

}
