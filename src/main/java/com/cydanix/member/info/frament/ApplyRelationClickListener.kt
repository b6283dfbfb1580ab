/*
 * Wraps a no-argument callback as a NoDoubleClickListener, running it on each accepted click.
 */
package com.cydanix.member.info.frament

import android.view.View
import com.alrivio.core.common.listeners.NoDoubleClickListener

class ApplyRelationClickListener(
    private val clickListener: () -> Unit
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        clickListener.invoke()
    }
}
