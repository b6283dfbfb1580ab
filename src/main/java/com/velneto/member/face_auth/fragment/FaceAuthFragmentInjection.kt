/*
 * Fills a FaceAuthFragment's fields from route data: the "from" variable, read as a String, goes
 * into comeFrom when present.
 */
package com.velneto.member.face_auth.fragment

import route.RouteType
import injection.BaseInjection
import injector.Injector
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat

/**
 * @description 认证页参数注入
 */
@Keep
internal class FaceAuthFragmentInjection : BaseInjection<FaceAuthFragment>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of another type becomes null, so the lookup runs but nothing is assigned.
        val fragment = target as? FaceAuthFragment

        injector.getVariable<String>(
                this, fragment, "from", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO
        )?.let {
            fragment?.comeFrom = it
        }

    }

}
