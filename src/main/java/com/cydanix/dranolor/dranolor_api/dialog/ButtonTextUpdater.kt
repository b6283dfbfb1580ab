/*
 * Callback for an API call that sets the dialog's action button text from the mode fixed at
 * construction. It ignores both the call and its result.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import resource.ResourceHelper
import com.cydanix.dranolor.dranolor_api.StringRes
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class ButtonTextUpdater(
    private val dialog: PublicLiveMemberDialog,
    private val mode: Int
) : (ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        // Mode 1 picks the "on" text. Any other value, including 0, picks the "off" text.
        val text = if (mode == 1) {
            ResourceHelper.getString(StringRes.modeOnButtonText)
        } else {
            ResourceHelper.getString(StringRes.modeOffButtonText)
        }
        dialog.binding?.actionText?.text = text
    }
}
