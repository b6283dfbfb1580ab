/*
 * Copies the route parameters top_id, jump_id, position and from_page from the injector into an
 * AlriVioRelationApplyFragment registered as a fragment route.
 */
package com.velneto.relation.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class AlriVioRelationApplyFragmentInjection : BaseInjection<AlriVioRelationApplyFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // Any other target is ignored without error.
        val mTarget = target as? AlriVioRelationApplyFragment ?: return
        val topId = injector.getVariable(this, mTarget, "top_id", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
        if (topId != null) mTarget.topId = topId.toString()
        // Each field is written only when its value is present, so absent parameters keep the
        // fragment's defaults, such as position 0.
        val jumpId = injector.getVariable(this, mTarget, "jump_id", object : TypeToken<Int>() {}.type, Int::class, DataFormat.AUTO) as Int?
        if (jumpId != null) mTarget.jumpId = jumpId
        val position = injector.getVariable(this, mTarget, "position", object : TypeToken<Int>() {}.type, Int::class, DataFormat.AUTO) as Int?
        if (position != null) mTarget.position = position
        val fromPage = injector.getVariable(this, mTarget, "from_page", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO) as String?
        if (fromPage != null) mTarget.fromPage = fromPage
    }
}
