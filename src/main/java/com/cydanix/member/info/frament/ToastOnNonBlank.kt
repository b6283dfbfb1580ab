package com.cydanix.member.info.frament

import text.TextUtil
import toast.ToastUtil

internal object ToastOnNonBlank : (String?) -> Unit {
    override fun invoke(msg: String?) {
        // Null, empty or blank messages are dropped, so no empty toast is shown.
        if (TextUtil.isBlank(msg)) return
        ToastUtil.show(msg)
    }
}
