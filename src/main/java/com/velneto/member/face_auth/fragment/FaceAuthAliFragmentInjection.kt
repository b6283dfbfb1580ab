/*
 * Copies the routed "from" argument into a FaceAuthAliFragment's comeFrom field, read through the
 * injector as a String via its Gson type token; getType marks the target as a fragment route.
 */
package com.velneto.member.face_auth.fragment

import androidx.annotation.Keep
import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection

@Keep
class FaceAuthAliFragmentInjection : BaseInjection<FaceAuthAliFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of another type, or a missing "from", leaves comeFrom unchanged.
        val t = target as? FaceAuthAliFragment
        val from = injector.getVariable(
                this@FaceAuthAliFragmentInjection,
                t, "from",
                FaceAuthAliFromType().type,
                String::class,
                DataFormat.AUTO
        ) as String?
        if (from != null && t != null) {
            t.comeFrom = from
        }
    }
}
