/*
 * Copies route parameters into SendCAssetsDialog, one key per field: order_no, agent_id, msg_id
 * and nickname. Each value is fetched through the injector with its type, and a field is assigned
 * only when the value is non-null, so absent keys keep the field's default.
 */
package com.velneto.ca.diaog

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class SendCAssetsDialogInjection : BaseInjection<SendCAssetsDialog>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of another type gives null here, so the lookups still run but no field is set.
        val t = target as? SendCAssetsDialog
        val variable0 = injector.getVariable(
            this, t,
            "order_no", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO
        ) as String?
        variable0?.run { t?.orderNo = variable0 }
        val variable1 = injector.getVariable(
            this, t,
            "agent_id", object : TypeToken<Long>() {}.type, Long::class, DataFormat.AUTO
        ) as Long?
        variable1?.run { t?.agentId = variable1 }
        val variable2 = injector.getVariable(
            this, t,
            "msg_id", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO
        ) as String?
        variable2?.run { t?.msgId = variable2 }
        val variable3 = injector.getVariable(
            this, t,
            "nickname", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO
        ) as String?
        variable3?.run { t?.nickname = variable3 }
    }
}
