/*
 * Shows a toast for a failed invite result, using the server-supplied error text when there is
 * one.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import network.ApiCall
import app.common2.ToastUtils
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal object InviteErrorHandler : (ApiCall<ResponseBaseBean<String>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, e: ApiResult?) {
        onInviteError(call, e)
    }

    private fun onInviteError(call: ApiCall<ResponseBaseBean<String>>, e: ApiResult?) {
        // Falls back to the localized default error string when either the result itself or its
        // error field is null, so a toast is shown in every case.
        val message = e?.error ?: LocaleManager.getString2(StringRes2.DEFAULT_ERROR)
        ToastUtils.showTextToast(message)
    }
}
