/*
 * Copies three named values from the Injector onto a ReceiveRingDialog: gift_info as a
 * DataWrapper, need_show_effect as a Boolean and msg_id as a String. Each lookup passes a Gson
 * TypeToken type, the Kotlin class and DataFormat.AUTO. A field is written only when the lookup
 * returns non-null, so a missing value leaves the dialog's current value as it is.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.gift.DataWrapper
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class ReceiveRingDialogInjection : BaseInjection<ReceiveRingDialog>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // If target is not a ReceiveRingDialog, targetObj is null: the lookups still run, but no
        // field is assigned.
        val targetObj = target as? ReceiveRingDialog
        val mGiftInfo = injector.getVariable(this, targetObj, "gift_info", object : TypeToken<DataWrapper?>() {}.type, DataWrapper::class, DataFormat.AUTO)
        if (mGiftInfo != null && targetObj != null) {
            targetObj.mGiftInfo = mGiftInfo as DataWrapper?
        }
        val needShowEffect = injector.getVariable(this, targetObj, "need_show_effect", object : TypeToken<Boolean?>() {}.type, Boolean::class, DataFormat.AUTO)
        if (needShowEffect != null && targetObj != null) {
            targetObj.needShowEffect = (needShowEffect as Boolean?)!!
        }
        val msgId = injector.getVariable(this, targetObj, "msg_id", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
        if (msgId != null && targetObj != null) {
            targetObj.msgId = msgId as String
        }
    }
}
