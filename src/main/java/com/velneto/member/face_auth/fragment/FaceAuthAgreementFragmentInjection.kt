/*
 * Copies the "from" and "type" route parameters into FaceAuthAgreementFragment's comeFrom and
 * type. @Keep stops code shrinking from removing this class. Any parameter the injector returns as
 * null leaves that field at its empty default.
 */
package com.velneto.member.face_auth.fragment

import injector.Injector
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import route.RouteType
import injection.BaseInjection

@Keep
class FaceAuthAgreementFragmentInjection : BaseInjection<FaceAuthAgreementFragment>() {

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of another type yields null, so the values are read but never assigned.
        val fragment = target as? FaceAuthAgreementFragment
        val from: String? = injector.getVariable<String>(this, fragment, "from", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO)
        if (from != null) fragment?.run {
            this.comeFrom = from
        }

        val type: String? = injector.getVariable<String>(this, fragment, "type", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO)
        if(type != null){ fragment?.run {
            this.type = type
        }
        }
    }
}
