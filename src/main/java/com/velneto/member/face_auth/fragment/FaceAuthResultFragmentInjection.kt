/*
 * Fills a FaceAuthResultFragment's avatarUrl from the routed "photo_url" argument and its comeFrom
 * from "from". Each is read through the injector as a String via its own Gson type token, and
 * getType marks the target as a fragment route.
 */
package com.velneto.member.face_auth.fragment

import androidx.annotation.Keep
import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection

@Keep
class FaceAuthResultFragmentInjection : BaseInjection<FaceAuthResultFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // The two arguments are applied independently: a missing one leaves only its own field
        // unchanged, while a target that is not a FaceAuthResultFragment receives neither.
        val t = target as? FaceAuthResultFragment
        val photoUrl = injector.getVariable(
                this@FaceAuthResultFragmentInjection,
                t, "photo_url",
                FaceAuthResultPhotoUrlType().type,
                String::class,
                DataFormat.AUTO
        ) as String?
        if (photoUrl != null && t != null) {
            t.avatarUrl = photoUrl
        }
        val from = injector.getVariable(
                this@FaceAuthResultFragmentInjection,
                t, "from",
                FaceAuthResultFromType().type,
                String::class,
                DataFormat.AUTO
        ) as String?
        if (from != null && t != null) {
            t.comeFrom = from
        }
    }
}
