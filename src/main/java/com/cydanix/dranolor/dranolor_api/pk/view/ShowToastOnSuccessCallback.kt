/*
 * Result handler that shows the end-PK success toast only when the first argument is true, and
 * ignores the second; EndPkClickListener passes it to endPk.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import com.cydanix.dranolor.dranolor_api.StringRes2
import app.locale2.LocaleManager
import app.common2.ToastUtils

object ShowToastOnSuccessCallback : Function2<Boolean, Any?, Unit> {

    override fun invoke(p1: Boolean, p2: Any?) {
        if (p1) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.end_pk_success))
        }
    }

}
