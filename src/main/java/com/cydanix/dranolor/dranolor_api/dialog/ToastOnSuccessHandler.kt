/*
 * Shows the request-success toast only when success is true; the data argument is ignored, and
 * failure shows nothing.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common2.ToastUtils
import resource.ResourceHelper
import com.cydanix.dranolor.dranolor_api.StringRes

object ToastOnSuccessHandler : Function2<Boolean, Any?, Unit> {
    override fun invoke(success: Boolean, data: Any?) {
        if (success) {
            ToastUtils.showTextToast(ResourceHelper.getString(StringRes.toast_request_success))
        }
    }
}
