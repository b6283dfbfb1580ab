/*
 * Forwards each click that the base class passes to onNoDoubleClick to the wrapped lambda, without
 * using the view.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import com.alrivio.core.common.listeners.NoDoubleClickListener

class ApplyRelationClickListener(private val clickListener: () -> Unit) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        clickListener()
    }
}
