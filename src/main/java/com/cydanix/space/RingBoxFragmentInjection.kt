/*
 * Copies the route variables member_id and target_id into a RingBoxFragment's memberId and
 * targetId, reading each as a String through the injector with automatic format. A field is
 * written only when the injector returns non-null and the target is a RingBoxFragment, so absent
 * values leave existing fields untouched.
 */
package com.cydanix.space

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class RingBoxFragmentInjection : BaseInjection<RingBoxFragment>() {
    override fun getType() : RouteType = RouteType.FRAGMENT

    override fun inject(target : Any, injector : Injector) {
        val origin = target as? RingBoxFragment
        var number: Any?
        number = injector.getVariable(this,
                origin,
                "member_id",
                object : TypeToken<String?>() {}.type,
                String::class,
                DataFormat.AUTO)
        if (number != null && origin != null) {
            origin.memberId = number as String?
        }
        number = injector.getVariable(this,
                origin,
                "target_id",
                object : TypeToken<String?>() {}.type,
                String::class,
                DataFormat.AUTO)
        if (number != null && origin != null) {
            origin.targetId = number as String?
        }
    }

}
