/*
 * Copies the route variables "order_no" and "agent_id" into OrderExceptionFeedbackDialog's orderNo
 * and agentId, and reports itself as a fragment route.
 */
package com.velneto.ca.diaog

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class OrderExceptionFeedbackDialogInjection :
    BaseInjection<OrderExceptionFeedbackDialog>() {
    override fun getType() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val instance: OrderExceptionFeedbackDialog? = target as? OrderExceptionFeedbackDialog
        // A field is assigned only when the injector returns a non-null value. A target of another
        // type makes instance null, so nothing is set.
        injector.getVariable<String>(this, instance, "order_no", object : TypeToken<String>() {}.getType(), String::class, DataFormat.AUTO)?.also {
            instance?.orderNo = it
        }
        injector.getVariable<Long>(this, instance, "agent_id", object : TypeToken<Long>() {}.getType(), Long::class, DataFormat.AUTO)?.also {
            instance?.agentId = it
        }
    }
}
