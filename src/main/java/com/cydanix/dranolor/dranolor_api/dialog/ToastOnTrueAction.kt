/*
 * Shows the operation-success toast when passed true and stays silent on false, with the text read
 * from string resources.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common2.ToastUtils
import resource.ResourceHelper
import com.cydanix.dranolor.dranolor_api.StringRes

object ToastOnTrueAction : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            ToastUtils.showTextToast(ResourceHelper.getString(StringRes.toast_operation_success))
        }
    }
}
