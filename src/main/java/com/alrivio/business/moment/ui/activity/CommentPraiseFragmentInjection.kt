/*
 * Injects a ReplyNotification into a CommentPraiseFragment. The value is read under the key
 * "notification" in serializable form and assigned to the fragment's notification property.
 */
package com.alrivio.business.moment.ui.activity

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.business.moment.bean.ReplyNotification
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class CommentPraiseFragmentInjection internal constructor() : BaseInjection<CommentPraiseFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val realTarget = target as? CommentPraiseFragment
        // When the lookup yields null, inject returns early and any existing notification is kept.
        // When the target is not a CommentPraiseFragment, the safe call skips the assignment.
        val notification = injector.getVariable(
            this,
            realTarget,
            "notification",
            object : TypeToken<ReplyNotification?>() {}.type,
            ReplyNotification::class,
            DataFormat.SERIALIZABLE
        ) as ReplyNotification? ?: return
        realTarget?.notification = notification
    }
}
