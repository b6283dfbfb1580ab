/*
 * Injects the "from_page" string into a CommentReplyFragment's fromPage, letting the data format
 * be chosen automatically.
 */
package com.alrivio.business.moment.ui.activity

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class CommentReplyFragmentInjection internal constructor() : BaseInjection<CommentReplyFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val realTarget = target as? CommentReplyFragment
        // A null result returns early and leaves fromPage unchanged. A target of another type
        // skips the assignment through the safe call.
        val fromPage = injector.getVariable(
            this,
            realTarget,
            "from_page",
            object : TypeToken<String?>() {}.type,
            String::class,
            DataFormat.AUTO
        ) as String? ?: return
        realTarget?.fromPage = fromPage
    }
}
