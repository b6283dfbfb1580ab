package com.alrivio.business.moment.publish.ui.publish

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class PublicStatusMomentFragmentInjection : BaseInjection<PublicStatusMomentFragment>() {

    override fun getType() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target that is not a PublicStatusMomentFragment becomes null, so nothing is assigned.
        val targetObj = target as? PublicStatusMomentFragment
        val type = object : TypeToken<String>() {}.type
        val referPage = injector.getVariable(this, targetObj, "common_refer_page", type, String::class, DataFormat.AUTO)
        // commonReferPage changes only when "common_refer_page" yields a value.
        if (referPage != null) {
            targetObj?.commonReferPage = referPage
        }
    }
}
