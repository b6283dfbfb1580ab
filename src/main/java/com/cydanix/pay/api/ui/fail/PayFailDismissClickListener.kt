/*
 * Dismisses the given pay-failure dialog from NoDoubleClickListener's onNoDoubleClick hook.
 */
package com.cydanix.pay.api.ui.fail

import android.view.View
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PayFailDismissClickListener(
    private val fragment: PayFailDialogFragment
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        fragment.dismissAllowingStateLoss()
    }
}
