/*
 * Shows a message as a toast, skipping any that TextUtil.isBlank reports as blank.
 */
package com.cydanix.member.info.frament

import text.StringUtils2 as TextUtil
import app.common2.ToastUtils

internal object ToastOnNonBlank : (String?) -> Unit {
    override fun invoke(msg: String?) {
        if (TextUtil.isBlank(msg)) return
        ToastUtils.showTextToast(msg)
    }
}
