/*
 * Result callback that shows the success toast only when success is true. It ignores failures and
 * the result value without any message.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common2.ToastUtils
import resource.ResourceHelper
import com.cydanix.dranolor.dranolor_api.StringRes

object ToastOnSuccess : (Boolean, Any?) -> Unit {

    override fun invoke(success: Boolean, result: Any?) {
        if (success) {
            ToastUtils.showTextToast(ResourceHelper.getString(StringRes.successToastText))
        }
    }
}
