/*
 * Removes the moment through NoClickMomentType when its data is non-null. It extends
 * NoDoubleClickListener, which is constructed with 1000L.
 */
package com.alrivio.business.moment.ui.adapter

import android.view.View
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener

class NoDoubleMomentClickListener(private val type: NoClickMomentType, private val position: Int) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        if (type.data != null) {
            type.removeMoment()
        }
    }
}
