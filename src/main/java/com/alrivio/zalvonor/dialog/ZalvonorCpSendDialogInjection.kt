/*
 * Copies the route variables "cp_bean" and "scene_type" from the injector into a
 * ZalvonorCpSendDialog's sendData and sceneType. A variable is assigned only when it is non-null,
 * so a missing value keeps the field as it was.
 */
package com.alrivio.zalvonor.dialog

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.zalvonor.ZalvonorSendCpBean
import route.RouteType
import injection.BaseInjection

@Keep
class ZalvonorCpSendDialogInjection : BaseInjection<ZalvonorCpSendDialog>() {
    override fun getType() = RouteType.FRAGMENT
    override fun inject(target: Any, injector: Injector) {
        // If the target is not a ZalvonorCpSendDialog, t is null, and the values are read but
        // never assigned.
        val t = target as? ZalvonorCpSendDialog
        val value0: ZalvonorSendCpBean? = injector.getVariable(this, t, "cp_bean", object : TypeToken<ZalvonorSendCpBean>() {}.type, ZalvonorSendCpBean::class, DataFormat.AUTO) as ZalvonorSendCpBean?
        if (null != value0) {
            if (null != t) t.sendData = value0
        }
        val value1: String? = injector.getVariable(this, t, "scene_type", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?
        if (null != value1) {
            if (null != t) t.sceneType = value1
        }
    }
}
