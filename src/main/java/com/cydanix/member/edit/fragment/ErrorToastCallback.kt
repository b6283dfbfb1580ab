/*
 * Reacts to each emission of the view model's responseLiveData by showing a toast.
 */
package com.cydanix.member.edit.fragment

import app.locale2.LocaleManager
import network.call.ApiResult2 as ApiResult
import res.StringRes
import app.common2.ToastUtils

object ErrorToastCallback : Function1<ApiResult<Any>?, Unit> {
    override fun invoke(p1: ApiResult<Any>?) {
        showErrorToast(p1)
    }

    /**
     * The toast text is always the edit_success string, whatever result is passed in.
     */
    private fun showErrorToast(result: ApiResult<Any>?) {
        ToastUtils.showTextToast(LocaleManager.getString(StringRes.edit_success).toString())
    }
}
