/*
 * Shows a toast with the given text and skips nullish strings.
 */
package com.cydanix.member.info.frament

import app.common2.ToastUtils
import app.text.isNullish

object ToastHandler : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (!it.isNullish()) {
            ToastUtils.showToast(it)
        }
    }
}
